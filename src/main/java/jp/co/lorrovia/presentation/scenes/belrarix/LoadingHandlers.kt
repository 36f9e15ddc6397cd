package jp.co.lorrovia.presentation.scenes.belrarix

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.handleError
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.launch

/**
 * When an event coupon was granted, opens the event coupon screen. Otherwise the flow ends at
 * once and the activity returns to the screen it came from.
 */
internal class LoadingExistenceHandler(
    private val fragment: BelraRixLoadingFragment
) : (Boolean) -> Unit {
    override fun invoke(exists: Boolean) {
        if (exists) {
            fragment.findNavController().navigate(R.id.belraRixFragment)
        } else {
            val activityViewModel by fragment.activityViewModels<BelraRixLoadingViewModel2>()
            activityViewModel.result.value = Event(Unit)
        }
    }
}

/**
 * Shows the error of a failed load once; closing the dialog starts the load again.
 */
internal class LoadingRetryHandler(
    private val fragment: BelraRixLoadingFragment
) : (Event<Exception>) -> Unit {
    override fun invoke(event: Event<Exception>) {
        if (event.handled) return
        event.handled = true
        fragment.handleError(event.content) {
            fragment.retryLoad()
        }
    }
}
