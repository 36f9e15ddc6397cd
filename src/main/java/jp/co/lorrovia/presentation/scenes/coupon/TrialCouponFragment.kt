/*
 * Shows the trial coupon tab as one Groupie adapter holding two sections, one for the coupons and
 * one for the empty-state message. onCreateView inflates the binding, and onViewCreated wires the
 * adapter and observers. Each onResume logs a screen view and tells the activity-scoped view
 * model, which sibling tabs share, that this tab is active.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.GroupieViewHolder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerListSecondaryBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponDividerDecoration
import jp.co.lorrovia.presentation.scenes.coupon.list.NoCouponBindableItem

class TrialCouponFragment : BaseSceneFragment() {

    companion object {
        const val TAB_INDEX = 0
    }

    private val viewModel: CouponViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. TrialCouponListObserver reads it, so it is only valid while the
     * view exists.
     */
    lateinit var binding: RecyclerListSecondaryBinding

    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Public so that TrialCouponListObserver can replace its items with each new coupon list.
     */
    val couponAdapter = Section()
    private val emptyAdapter =
        Section().apply { add((NoCouponBindableItem(R.string.coupon_no_trial_coupon))) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<RecyclerListSecondaryBinding>(
                inflater,
                R.layout.fragment_trial_coupon_tab,
                container,
                false
            ).apply {
                // The view lifecycle owner stops layout LiveData updates once the view is
                // destroyed, even if the fragment lives on.
                lifecycleOwner = this@TrialCouponFragment.viewLifecycleOwner
            }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Firebase Analytics
        logFirebaseEvent(FirebaseAnalytics.Event.SCREEN_VIEW, FirebaseAnalytics.Param.SCREEN_NAME, "otameshi_top")

        viewModel.onTabClicked(CouponTab.TRIAL_COUPON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is a field that outlives the view. Clearing it first stops duplicate
        // sections from building up when the view is recreated.
        adapter.clear()
        adapter.add(couponAdapter)
        adapter.add(emptyAdapter)
        binding.recyclerView.apply {
            adapter = this@TrialCouponFragment.adapter

            addItemDecoration(CouponDividerDecoration(requireContext(), false))

            itemAnimator = null
        }

        viewModel.trialCoupons.observe(viewLifecycleOwner, TrialCouponListObserver(this@TrialCouponFragment))
        viewModel.noTrialCouponItems.observe(
            viewLifecycleOwner,
            CollectionUpdateFunction<BindableItem<*>>(emptyAdapter)
        )
    }
}
