/*
 * Shows a loading screen while an event coupon loads, then passes the outcome to handlers.
 * onCreateView binds the layout to a fragment-scoped view model. onViewCreated hides the action
 * bar, watches that view model's completed and errors data, and starts the first load. The event
 * type comes from the transition flow held in the activity-scoped view model, so the activity must
 * set that flow before this view is created.
 */
package jp.co.lorrovia.presentation.scenes.belrarix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LoadingBinding
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.SwitchingObserver
import kotlinx.coroutines.launch

class BelraRixLoadingFragment : BaseSceneFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingBinding

    private val loadingViewModel by viewModels<BelraRixLoadingViewModel>()
    /**
     * Shared with the host activity, which supplies the transition flow read in retryLoad.
     */
    private val activityViewModel by activityViewModels<BelraRixLoadingViewModel2>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<LoadingBinding>(inflater, R.layout.fragment_event_coupon_loading, container, false).apply {
            // Needed so LiveData bound in the layout refreshes while the fragment is alive.
            lifecycleOwner = this@BelraRixLoadingFragment
            setViewModel(loadingViewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if hosted by any other activity.
        val activity = requireActivity() as BelraRixActivity
        activity.supportActionBar?.hide()
        // Tied to viewLifecycleOwner so these observers are dropped when the view is destroyed.
        loadingViewModel.completed.observe(viewLifecycleOwner, SwitchingObserver(16, LoadingExistenceHandler(this)))
        loadingViewModel.errors.observe(viewLifecycleOwner, SwitchingObserver(17, LoadingRetryHandler(this)))
        // Load the event coupon for the type that matches the current transition flow
        retryLoad()
    }

    /**
     * Loads the event coupon for the type that matches the current transition flow.
     */
    internal fun retryLoad() {
        // Launched in viewModelScope, so the load outlives a configuration change and stops when
        // the view model is cleared.
        loadingViewModel.viewModelScope.launch(
            block = BelraRixLoadCoroutine(
                loadingViewModel,
                when (activityViewModel.transitionFlow ?: error("Unexpected screen transitions.")) {
                    is TransitionFlowType.PointCardViaNative,
                    is TransitionFlowType.PointCardViaWebView,
                    -> BelraRix.EventType.REGISTER_POINT_CARD
                    // A null flow has already thrown IllegalStateException above, so every branch
                    // here has a flow.
                    TransitionFlowType.LinkLineId -> BelraRix.EventType.LINK_LINE_ID
                }
            )
        )
    }
}
