/*
 * Reads Salesforce Marketing Cloud inbox messages as Notice values and marks them as read.
 * readItems waits at most 20 seconds for the nested SDK callbacks, then maps every inbox message.
 * Its dates become UTC, its URL loses the query parameters named by NoticeConverter.NoticeKind,
 * and its priority and category come from the original URL's query. writeItem marks one message as
 * read by id and returns only after the SDK callback runs, or at once if the notice has no id.
 */
package jp.co.lorrovia.data.scenes.notice.api

import android.net.Uri
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import javax.inject.Inject
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.util.UrlHandlerFactory
import notice.url.NoticeConverter
import app.model2.Notice
import app.model2.Notice.NoticeCategory
import app.model2.Notice.NoticeFeedType
import app.model2.Notice.NoticePublisher
import app.items.repo.ItemReader

class InboxMessageRepository @Inject constructor(
    private val customUrlMatcher: UrlHandlerFactory
) : ItemReader {
    private val messageMapper = NoticeConverter(customUrlMatcher)

    override suspend fun readItems(): List<Notice> {
        return withTimeout(TimeUnit.SECONDS.toMillis(20)) {
            // No cancellation handler is installed, so on timeout this throws a
            // TimeoutCancellationException, and a later resume from the SDK callback is ignored
            // because the continuation is already cancelled.
            suspendCancellableCoroutine { continuation ->
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { push ->
                        val messages = push.inboxMessageManager.messages
                        continuation.resume(messages.map { message ->
                            val sentDate = message.sendDateUtc()
                                ?.let { OffsetDateTime.ofInstant(it.toInstant(), ZoneOffset.UTC) }
                            val startDate = message.startDateUtc()
                                ?.let { OffsetDateTime.ofInstant(it.toInstant(), ZoneOffset.UTC) }
                            val endDate = message.endDateUtc()
                                ?.let { OffsetDateTime.ofInstant(it.toInstant(), ZoneOffset.UTC) }

                            val converUri = Uri.parse(message.url())

                            // Rebuilds the URL without the app's own query parameters.
                            val inboxUrl = message.url()
                            val inboxUri = Uri.parse(inboxUrl)
                            // Despite its name, removeParameter holds the parameter names to keep:
                            // every name that is not a NoticeKind value.
                            val removeParameter = inboxUri.queryParameterNames
                                .filterNot { parameterName ->
                                    NoticeConverter.NoticeKind.values().map { it.value }
                                        .contains(parameterName)
                                }
                            // The base is the text before the first "?", so any fragment after the
                            // query is also dropped.
                            val notParameterInboxUri = Uri.parse(inboxUrl.split("?").first())
                            val builderUrl = notParameterInboxUri.buildUpon()
                            removeParameter.map { parameterName ->
                                builderUrl.appendQueryParameter(
                                    parameterName,
                                    inboxUri.getQueryParameter(parameterName)
                                )
                            }
                            val url = builderUrl.build().toString()

                            // Priority and category are read from the unfiltered URI, so
                            // law_priority and law_category still count even if the filter above
                            // strips them. A missing or non-numeric priority gives 99.
                            val priority = converUri.getQueryParameter("law_priority")
                                ?.toIntOrNull() ?: 99
                            // An unknown or missing law_category gives OTHER.
                            val category = converUri.getQueryParameter("law_category")?.let { extra ->
                                NoticeCategory.values().firstOrNull { it.key == extra }
                            } ?: NoticeCategory.OTHER

                            val messageId = message.id()
                            val subject = message.subject()
                            val read = message.read()
                            val customUrlHandler = customUrlMatcher.create(url)
                            Notice(
                                messageId = messageId,
                                title = subject,
                                message = null,
                                sendDate = sentDate,
                                category = category,
                                contentUrl = url,
                                priority = priority,
                                imageUrl = null,
                                startDate = startDate,
                                endDate = endDate,
                                isRead = read,
                                feedType = NoticeFeedType.INFORMATION,
                                publisher = NoticePublisher.SFMC,
                                customUrl = customUrlHandler
                            )
                        })
                    }
                }
            }
        }
    }

    override suspend fun writeItem(notice: Notice) {
        // This has no timeout, so the call waits until the SDK callbacks run.
        suspendCoroutine { continuation ->
            notice.messageId?.let { messageId ->
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { push ->
                        push.inboxMessageManager.setMessageRead(messageId)
                        continuation.resume(Unit)
                    }
                }
            } ?: continuation.resume(Unit)
        }
    }

    private companion object
}
