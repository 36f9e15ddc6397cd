/*
 * Fetches the topic list from the remote service and flattens its sectioned response into one list
 * of Topic values. fetchTopics suspends in suspendCoroutine, enqueues the Retrofit call through
 * ApiCallback, and resumes the coroutine with the built list on success or with the error on
 * failure. Each article becomes one Topic that carries its section's name and number next to its
 * own fields.
 */
package jp.co.lorrovia.data.scenes.topics.api

import app.error.AppException
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.topics.api.service.TopicsWwwApiService
import jp.co.lorrovia.domain.scenes.topics.entity.Topic
import datasource.TopicRemoteDataSource
import app.network.callback.ApiCallback
import app.network.ApiClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Topic関連リモートデータソース
 */
class TopicsRemoteDataSource @Inject constructor(
    private val apiService: TopicsWwwApiService,
    private val okHttpSingleton: ApiClient
) : TopicRemoteDataSource {
    /**
     * Topic一覧を取得する
     *
     * @return Topic一覧
     * @throws AppException ネットワーク予期しない例外エラー
     */
    override suspend fun fetchTopics(): List<Topic> =
        suspendCoroutine { continuation ->
            val call = apiService.getTopics()
            // The call runs asynchronously, and the coroutine stays suspended until one of the two
            // lambdas given to ApiCallback resumes it. A suspendCoroutine continuation may be
            // resumed only once.
            call.enqueue(
                ApiCallback(
                    { result ->
                        val topics = mutableListOf<Topic>()

                        // Sections are walked in response order, and articles in each section's
                        // order, with no sorting by no. For example, sections A with 2 articles
                        // and B with 1 give 3 Topics, A's two first.
                        for (sections in result.topics) {
                            val sectionTopics = mutableListOf<Topic>()

                            // A section with no articles adds nothing to the result.
                            for (article in sections.articles) {
                                sectionTopics.add(
                                    Topic(
                                        sectionName = sections.sectionName,
                                        sectionOrder = sections.no,
                                        order = article.no,
                                        title = article.title,
                                        imageUrl = article.image,
                                        destinationUrl = article.url,
                                        startDate = article.start,
                                        endDate = article.end,
                                        apli = article.apli,
                                        platform = article.platform,
                                        appVersion = article.androidAppVersion,
                                        carrierNumber = article.carrierNumber
                                    )
                                )
                            }
                            // The section's topics are appended as a block, so topics from one
                            // section stay together.
                            topics.addAll(sectionTopics)
                        }
                        // Resumes with the flattened list, which is empty when the response has no
                        // sections or no articles.
                        continuation.resume(topics)
                    },
                    { error ->
                        continuation.resumeWithException(error)
                    },
                    okHttpSingleton
                )
            )
        }
}
