/*
 * Turns the callback-based liquor sales information call into a suspend function that returns a
 * domain AlcoholSellerAdminSign. requestSign builds a LiquorSalesRequest and enqueues the Retrofit
 * Call through an ApiCallback that also gets the ApiClient. The coroutine resumes exactly once,
 * with either the translated sign or an exception.
 */
package jp.co.lorrovia.data.scenes.velralix.api.alcoholsales

import alcohol.sign.AlcoholSignService
import app.network.callback.ApiCallback
import javax.inject.Inject
import app.error.AppException
import jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixPlainApiService
import jp.co.lorrovia.data.scenes.velralix.translator.AlcoholSellerAdminSignTranslator
import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.network.ApiClient

class AlcoholSellerAdminSignFetcher @Inject constructor(private val velraLixPlainApiService: VelraLixPlainApiService,
                                                        private val okHttpSingleton: ApiClient) : AlcoholSignService {

    override suspend fun requestSign(shopCode: String, userId: String, authToken: String): AlcoholSellerAdminSign? {
        // suspendCoroutine cannot be cancelled, so the caller stays suspended until one of the two
        // callbacks resumes it.
        return suspendCoroutine { continuation ->
            velraLixPlainApiService.fetchLiquorSalesInformation(LiquorSalesRequest(userId, shopCode), authToken)
                    .enqueue(ApiCallback(
                            { response: LiquorSalesInformationResponse ->
                                try {
                                    // A response without a LIQUOR_SALES_INFORMATION block gives
                                    // null, not an error.
                                    val sign = response.liquorSalesInformation?.let { information ->
                                        AlcoholSellerAdminSignTranslator.toAlcoholSellerAdminSign(information)
                                    }
                                    continuation.resume(sign)
                                } catch (t: Throwable) {
                                    // Translator failures reach the caller as an exception instead
                                    // of escaping on the callback's thread.
                                    continuation.resumeWithException(t)
                                }
                            },
                            { e: AppException ->
                                continuation.resumeWithException(e)
                            },
                            okHttpSingleton))
        }
    }

}
