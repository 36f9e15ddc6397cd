/*
 * Implements AccessTokenSource by posting the store-search form and returning the raw response
 * text. fetchAccessToken picks form fields from the StoreState and sends them through
 * ZenrinHtmlApiService. It then suspends until ApiCallback reports a result, and any failure is
 * rethrown to the caller.
 */
package jp.co.lorrovia.data.scenes.zenrinsearchstore.api

import javax.inject.Inject
import app.auth.token.AccessTokenSource
import app.network.ApiClient
import app.network.callback.ApiCallback
import app.result.StoreState
import jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinHtmlApiService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class ZenrinSearchStoreHtmlRepository @Inject constructor(
    zenrinHtmlApiService: ZenrinHtmlApiService,
    private val okHttpSingleton: ApiClient
) : AccessTokenSource {

    private val wwwApiService = zenrinHtmlApiService

    override suspend fun fetchAccessToken(param: StoreState): String = suspendCoroutine{ c ->
        // Form fields depend on whether a map pattern is given.
        val queryParams = when(param) {
            is StoreState.VelraLixStore -> SearchStoreRequest(mapPatternId = param.mapPatternId).queryParams
            // There is no else branch, so this expression compiles only because these two cases
            // cover StoreState. Adding a state needs a branch here.
            StoreState.NoStore -> MyStoreSearchStoreRequest().defaultParams
        }
        wwwApiService.getSearchStoreHtml(queryParams).enqueue(
            ApiCallback({ resText ->
                c.resume(resText)
            },{ error ->
                c.resumeWithException(error)
            }, okHttpSingleton)
        )
    }

}
