/*
 * Turns the callback-based Retrofit call for the app version JSON into a suspend function.
 * fetchResult suspends, enqueues the call with an ApiCallback, and resumes from the callback that
 * fires. On success it resumes with an AppUpdate built from the response's info.android section,
 * or throws AuthException when the response or any part of that path is null. On failure it throws
 * the AppException handed to ErrorCallback.
 */
package jp.co.lorrovia.data.scenes.appupdateinfo

import app.network.callback.ApiCallback
import app.content.CampaignContent
import javax.inject.Inject
import app.error.AppException
import app.error.AuthException
import app.session.gateway.AsyncResultProvider
import jp.co.lorrovia.data.scenes.appupdateinfo.api.service.AppUpdateInfoApiService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.network.ApiClient
import app.update.AppUpdate

class AppUpdateInfoRepository @Inject constructor(private val appUpdateInfoApiService: AppUpdateInfoApiService,
                                                  private val okHttpSingleton: ApiClient) : AsyncResultProvider {

    /**
     * Carries ApiCallback's failure path to the suspended caller, so the AppException is thrown
     * from fetchResult.
     */
    private class ErrorCallback(private val continuation: Continuation<CampaignContent?>) : (AppException) -> Unit {
        override fun invoke(exception: AppException) {
            continuation.resumeWithException(exception)
        }
    }

    override suspend fun fetchResult(): CampaignContent? {
        // The coroutine stays suspended until a callback resumes it, and resuming the same
        // continuation twice would throw IllegalStateException.
        return suspendCoroutine { continuation ->
            appUpdateInfoApiService.getApplicationVersionJson().enqueue(ApiCallback({ response ->
                response?.info?.android?.let { result ->
                    continuation.resume(AppUpdate(result.versionNo, result.executeMode, result.uri, result.description))
                } ?: continuation.resumeWithException(AuthException())
            }, ErrorCallback(continuation), okHttpSingleton))
        }
    }
}
