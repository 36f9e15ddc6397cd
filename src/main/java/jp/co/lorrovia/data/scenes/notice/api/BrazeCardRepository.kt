/*
 * Loads Braze content cards as Notice values and reports impressions and clicks back to Braze.
 * loadItems puts a 20-second limit on fetchContentCards. fetchContentCards registers a
 * CardsUpdateSubscriber, asks Braze to refresh, and suspends until the subscriber resumes it with
 * the card list, then filters and maps each card. saveItem and deleteItem look only at Braze's
 * cached cards and match them by message id. The Braze instance is created from the application
 * context on first use and is shared with the subscriber.
 */
package jp.co.lorrovia.data.scenes.notice.api

import android.content.Context
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import jp.co.lorrovia.utils.DateHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.util.UrlHandlerFactory
import notice.url.CustomUrlHolder
import app.model2.Notice
import app.model2.Notice.NoticeCategory
import app.model2.Notice.NoticeFeedType
import app.model2.Notice.NoticePublisher
import app.items.repo.ItemStore
import dagger.hilt.android.qualifiers.ApplicationContext

class BrazeCardRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val customUrlMatcher: UrlHandlerFactory
) : ItemStore {
    private val cardMapper = CustomUrlHolder(customUrlMatcher)
    /**
     * The Braze instance is only created when braze is first read, so constructing the repository
     * does not touch Braze.
     */
    private val brazeLazy = lazy { Braze.getInstance(context) }

    val braze: Braze
        get() = brazeLazy.value

    private suspend fun fetchContentCards(): List<Notice> {
        val cards = suspendCancellableCoroutine<List<Card>> { continuation ->
            val subscriber = CardsUpdateSubscriber(this, continuation)
            // The subscriber is registered before the refresh is requested so the update event
            // that the refresh produces cannot be missed.
            braze.subscribeToContentCardsUpdates(subscriber)
            braze.requestContentCardsRefresh()
            // When the coroutine is cancelled, for example by loadItems' timeout, the subscription
            // is removed so the subscriber cannot resume a continuation that is no longer waiting.
            continuation.invokeOnCancellation {
                braze.removeSingleSubscription(
                    subscriber,
                    ContentCardsUpdatedEvent::class.java
                )
            }
        }
        val cardList = mutableListOf<Notice>()
        // Cards without a URL, a known card type, a start date, an expiry or a feed type are skipped.
        cards.forEach { card ->
            val url = card.url ?: return@forEach
            // ImageOnlyCard has no description, so its title is null, and TextAnnouncementCard has
            // no image, so its imageUrl is null.
            val description = when (card) {
                is ShortNewsCard -> card.description
                is CaptionedImageCard -> card.description
                is TextAnnouncementCard -> card.description
                is ImageOnlyCard -> null
                else -> return@forEach
            }
            val image = when (card) {
                is ShortNewsCard -> card.imageUrl
                is CaptionedImageCard -> card.imageUrl
                is ImageOnlyCard -> card.imageUrl
                is TextAnnouncementCard -> null
                else -> return@forEach
            }
            val messageId = card.id
            // An extra that is missing or unknown to NoticeCategory.byKey falls back to OTHER.
            val category = card.extras["category"]?.let { extra ->
                NoticeCategory.byKey[extra]
            } ?: NoticeCategory.OTHER
            // A missing or non-integer priority extra, such as "high", gives priority 99.
            val priority = card.extras["priority"]?.toIntOrNull() ?: 99
            // The extra must match the pattern yyyyMMddHHmmss, for example fourteen digits with no
            // separators, or the card is dropped.
            val startDate = DateHolder.DateTimeUtils.parseDateTime(
                card.extras["display_start_date"],
                "yyyyMMddHHmmss",
                false
            ) ?: return@forEach
            // A negative expiresAt makes endDate null. Otherwise the value is multiplied by 1000
            // before it is converted.
            val endDate = if (card.expiresAt < 0) null
            else DateHolder.DateTimeUtils.epochToOffsetDateTime(card.expiresAt * 1_000)
            if (endDate == null) return@forEach
            val read = card.isClicked
            val feedType = card.extras["feed_type"]?.let { extra ->
                NoticeFeedType.byKey[extra]
            } ?: return@forEach
            cardList += Notice(
                messageId = messageId,
                title = description,
                message = null,
                category = category,
                contentUrl = url,
                imageUrl = image,
                priority = priority,
                publisher = NoticePublisher.BRAZE,
                sendDate = null,
                startDate = startDate,
                endDate = endDate,
                isRead = read,
                feedType = feedType,
                customUrl = customUrlMatcher.create(url)
            )
        }
        return cardList
    }

    override suspend fun loadItems(): List<Notice> {
        // When the 20 seconds run out, a TimeoutCancellationException is thrown and the
        // cancellation handler in fetchContentCards unsubscribes.
        return withTimeout(TimeUnit.SECONDS.toMillis(20)) {
            fetchContentCards()
        }
    }

    override fun saveItem(notice: Notice) {
        // Only the cached cards are searched, so nothing is logged if the cache is null or no card
        // has this messageId.
        braze.getCachedContentCards()?.firstOrNull { card ->
            card.id == notice.messageId
        }?.logImpression()
    }

    override fun deleteItem(notice: Notice) {
        // The lookup is the same as in saveItem, but this logs a click instead of an impression.
        braze.getCachedContentCards()?.firstOrNull { card ->
            card.id == notice.messageId
        }?.logClick()
    }

    private companion object
}
