/*
 * Turns one Braze content-card update into the result of a waiting coroutine: the first event
 * removes this subscriber from the repository's Braze instance and resumes with all of that
 * event's cards.
 */
package jp.co.lorrovia.data.scenes.notice.api

import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CardsUpdateSubscriber(
    private val repository: BrazeCardRepository,
    private val continuation: CancellableContinuation<List<Card>>
) : IEventSubscriber<ContentCardsUpdatedEvent> {
    override fun trigger(message: ContentCardsUpdatedEvent) {
        repository.braze.removeSingleSubscription(this, ContentCardsUpdatedEvent::class.java)
        continuation.resume(message.allCards)
    }
}
