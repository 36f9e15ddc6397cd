/*
 * Shows the list of used trial coupons by binding a layout to a view model shared with the host
 * activity. Once the view exists, it attaches an error observer and an item observer, sets up the
 * recycler view with its adapter and a divider, and then starts a load. The observers are tied to
 * the view's lifecycle, but the data lives in the activity-scoped view model, so it outlasts this
 * fragment's view. A screen-view analytics event is sent each time the fragment resumes.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TrialCouponUsedListBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.utils.EventObserver

/**
 * お試しクーポン使用済み一覧を表示する画面フラグメント
 */
class TrialCouponUsedListFragment : BaseSceneFragment() {

    private lateinit var binding: TrialCouponUsedListBinding
    /**
     * Scoped to the host activity, so this fragment gets the same instance and LiveData each time
     * its view is recreated.
     */
    private val viewModel by activityViewModels<TrialCouponUsedListViewModel>()
    internal val adapter = CouponUsedAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<TrialCouponUsedListBinding>(
            inflater,
            R.layout.fragment_trial_coupon_used_list,
            container,
            false
        ).apply {
            // A lifecycle owner is needed for the layout's LiveData-bound expressions to observe
            // and refresh.
            lifecycleOwner = this@TrialCouponUsedListFragment
            viewModel = this@TrialCouponUsedListFragment.viewModel
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not once per creation, so coming back to this screen logs another
        // screen view.
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "coupon_otameshi_history")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            EventObserver(TrialCouponErrorHandler(this))
        )

        viewModel.items.observe(
            viewLifecycleOwner,
            UsedCouponChangeObserver(this, 0)
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                requireActivity().getDrawable(R.drawable.coupon_used_divider)?.let {
                    setDrawable(it)
                }
            }
        )

        // False is passed on as the reload flag to the repository's state update.
        viewModel.reloadCoupons(false)
    }

    companion object
}
