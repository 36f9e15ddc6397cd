/*
 * Fetches the night-time unstaffed tutorial texts by enqueuing the Retrofit call from
 * UnstaffedWWWApiService and bridging its ApiCallback into a suspend function with
 * suspendCoroutine. Callers of fetchMember get the delivered value or a thrown error.
 */
package jp.co.lorrovia.data.scenes.unstaffed.api

import repository.UnstaffedTutorialTexts as CachedData
import javax.inject.Inject
import app.member.AsyncMemberSource
import app.network.ApiClient
import app.network.callback.ApiCallback
import jp.co.lorrovia.data.scenes.unstaffed.api.service.UnstaffedWWWApiService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class UnstaffedTutorialRepositoryImpl @Inject constructor(
    jsonApiService: UnstaffedWWWApiService,
    private val okHttpSingleton: ApiClient,
) : AsyncMemberSource{
    /**
     * This alias of the injected service is the only path fetchMember uses to issue its request.
     */
    private val wwwApiService = jsonApiService

    // Suspends until the tutorial JSON request succeeds or fails.
    override suspend fun fetchMember(): CachedData? = suspendCoroutine{ c ->
        wwwApiService.getUnstaffedTutorialJson().enqueue(
            ApiCallback({ resText ->
                c.resume(resText)
            },{ error ->
                c.resumeWithException(error)
            }, okHttpSingleton)
        )
    }

}
