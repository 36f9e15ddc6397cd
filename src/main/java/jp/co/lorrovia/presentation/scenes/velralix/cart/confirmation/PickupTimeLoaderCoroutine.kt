/*
 * Fetches the pickup time and, on success, sets the given live data to a one-item list: a caution
 * item built from that time and the completion callback.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the pickup time and publishes it as a single caution item.
 */
internal class PickupTimeLoaderCoroutine(
    private val viewModel: VelraLixCartConfirmationViewModel,
    private val pickupTimeData: MediatorLiveData<List<Group>>,
    private val onComplete: () -> (Unit),
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are caught and sent as an error event, leaving the list unchanged; a null
        // pickup time still counts as success.
        runCatching { viewModel.cartModel.getPickupTime() }
            .onSuccess { pickupTime: OffsetDateTime? ->
                pickupTimeData.value = listOf(VelraLixCautionItem(ConfirmationUiModel(pickupTime, onComplete)))
            }
            .onFailure { throwable: Throwable ->
                viewModel.errorEvent.value = Event(throwable)
            }
    }
}
