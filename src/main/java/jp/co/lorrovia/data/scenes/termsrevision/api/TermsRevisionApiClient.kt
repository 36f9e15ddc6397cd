/*
 * Fetches the terms-revision list from the server and returns it from a suspend function by
 * turning a callback-style call into a coroutine. The success lambda maps each non-null response
 * item to a TermsRevision, and the failure lambda rethrows the error to the caller.
 */
package jp.co.lorrovia.data.scenes.termsrevision.api

import app.network.callback.ApiCallback
import app.network.ApiClient
import app.campaign.store.CampaignListSource
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.termsrevision.api.service.TermsRevisionApiService
import app.terms.TermsRevision
import terms.TermsRevisionResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TermsRevisionApiClient @Inject constructor(
    private val apiService: TermsRevisionApiService,
    private val okHttpSingleton : ApiClient
) : CampaignListSource {
    override suspend fun fetchCampaigns(): List<TermsRevision> {
        // The coroutine stays suspended until one of the callback lambdas resumes it.
        // suspendCoroutine is not cancellable, so cancelling the caller does not end the wait.
        return suspendCoroutine { continuation ->
            val call = apiService.getTermsRevision()
            // Null entries in termsRevisions are dropped, so a response of [a, null, b] yields two
            // items.
            val callback = ApiCallback<TermsRevisionResponse>(
                { response ->
                    val campaigns = response.termsRevisions.filterNotNull().map { termsRevision ->
                        TermsRevision(
                            type = termsRevision.type,
                            title = termsRevision.title,
                            url = termsRevision.url,
                            revisionDatetime = termsRevision.revisionDatetime
                        )
                    }
                    continuation.resume(campaigns)
                },
                { error ->
                    continuation.resumeWithException(error)
                },
                okHttpSingleton
            )
            call.enqueue(callback)
        }
    }
}
