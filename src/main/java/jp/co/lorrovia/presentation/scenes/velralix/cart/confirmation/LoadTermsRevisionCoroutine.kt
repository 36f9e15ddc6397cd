/*
 * Decides the next confirmation step: a pending terms revision is published as a one-shot event,
 * otherwise the payment type picks between the retry and finish events.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionItem
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.trigger
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the pending terms revision of type "2" if there is one; otherwise continues by payment type.
 */
internal class LoadTermsRevisionCoroutine(private val viewModel: VelraLixCartConfirmationViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val termsRevision = viewModel.termsRevisionModel.getPendingRevisions(true).firstOrNull { it.type == "2" }
        if (termsRevision == null) {
            // A missing cart summary or payment type throws IllegalStateException out of the
            // coroutine.
            val purchaseType = viewModel.cartSummary.value?.paymentType ?: throw IllegalStateException()
            // Ordinal 0 fires the retry event, 1 to 3 the finish event; any other ordinal fires
            // nothing.
            when (purchaseType.ordinal) {
                0 -> viewModel.tryAgainEvent.trigger()
                1, 2, 3 -> viewModel.finishEvent.trigger()
            }
        } else {
            viewModel.termsRevisionEvent.value = Event(TermsRevisionItem(termsRevision.type, termsRevision.title, termsRevision.url))
        }
    }
}
