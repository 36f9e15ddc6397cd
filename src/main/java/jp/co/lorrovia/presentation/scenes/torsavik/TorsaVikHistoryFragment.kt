/*
 * Shows the point-history list. A single Groupie Section is built with a header chosen by card
 * type and a placeholder for the empty case, then put in the RecyclerView. The adapter and section
 * are fields, so they outlive any one view; each onCreateView rebuilds the header and puts the
 * section back. onViewCreated observes results and error on the view's lifecycle and only then
 * calls loadResultList, so every new view starts a reload.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.error.NetworkUnavailableException
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import torsavik.EmptyHistoryItem
import torsavik.HeaderHistoryBindableItem
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TorsaVikFragmentBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel
import jp.co.lorrovia.utils.EventObserver

/**
 * ポイント獲得履歴画面
 */
class TorsaVikHistoryFragment : BaseSceneFragment() {

    private lateinit var binding: TorsaVikFragmentBinding
    private val viewModelLazy = activityViewModels<TorsaVikViewModel>()

    /**
     * This lives as long as the fragment instance, not its view. It is reused when the view is
     * recreated from the back stack.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * This is internal, so other code in the module that holds this fragment can reach the list
     * section.
     */
    internal val section = Section()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate<TorsaVikFragmentBinding>(
            inflater, R.layout.fragment_instant_win_history, container, false
        ).apply {
            lifecycleOwner = this@TorsaVikHistoryFragment
            setTorsaVikViewModel(viewModelLazy.value)
            // Only PONTA and D_POINT produce a header; any other card type throws out of
            // onCreateView.
            val headerItem = when {
                userDataModel.cardType == PointCardType.PONTA -> {
                    HeaderHistoryBindableItem(
                        pointCardName = getString(R.string.instant_win_history_card_name_ponta),
                        pointCardMember = getString(R.string.instant_win_history_card_member_ponta),
                        annotationPointCheck = getString(R.string.instant_win_history_annotation_point_check_ponta)
                    )
                }
                userDataModel.cardType == PointCardType.D_POINT -> {
                    HeaderHistoryBindableItem(
                        pointCardName = getString(R.string.instant_win_history_card_name_d_point),
                        pointCardMember = getString(R.string.instant_win_history_card_member_d_point),
                        annotationPointCheck = getString(R.string.instant_win_history_annotation_point_check_d_point)
                    )
                }
                else -> {
                    throw NetworkUnavailableException()
                }
            }
            section.setHeader(headerItem)
            // Groupie shows the placeholder only while the section has no children, so an empty
            // result list shows EmptyHistoryItem under the header.
            section.setPlaceholder(EmptyHistoryItem)

            // The adapter outlives the view, so without clear a recreated view would add the same
            // section a second time and show the list twice.
            adapter.clear()
            adapter.add(section)

            recyclerView.adapter = adapter
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEvent("screen_view", "screen_name", "torsavik_point_history")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and not stacked on the next onViewCreated.
        viewModelLazy.value.results.observe(viewLifecycleOwner, UsedCouponChangeObserver(this, 1))

        viewModelLazy.value.error.observe(viewLifecycleOwner, EventObserver(HistoryErrorHandler(this)))
        // This is called after the observers are registered, so results and errors from this load
        // reach the new view.
        viewModelLazy.value.loadResultList()
    }

    companion object {
    }
}
