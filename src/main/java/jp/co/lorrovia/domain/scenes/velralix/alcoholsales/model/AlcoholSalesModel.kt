/*
 * Requests an alcohol seller admin sign for a seller code through the sign service, passing the
 * uid from the log source and a refresh token. If the first request fails with an
 * ErrorBodyException whose body is a ResultWrapper, it requests once more with a token fetched
 * with true. Any other failure, or a null result, ends in an exception.
 */
package jp.co.lorrovia.domain.scenes.velralix.alcoholsales.model

import alcohol.sign.AlcoholSignService
import app.alcohol.api.AlcoholSellerAdminSource
import app.campaign.source.UidLogSource
import javax.inject.Inject
import app.error.ErrorBodyException
import auth.token.TokenProvider
import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign
import result.ResultBase

class AlcoholSalesModel @Inject internal constructor(
    private val alcoholSellerRemote: AlcoholSignService,
    private val logMonitorLocal: UidLogSource,
    private val tokenModel: TokenProvider
) : AlcoholSellerAdminSource {

    override suspend fun fetchSellerAdminSign(alcoholSellerCode: String): AlcoholSellerAdminSign {
        // The uid and the first token are read before the request, so the retry reuses the same
        // uid.
        val uid = logMonitorLocal.uid
        val token = tokenModel.fetchRefreshToken(false)
        return runCatching {
            alcoholSellerRemote.requestSign(alcoholSellerCode, uid, token)
        }.recoverCatching { e ->
            // Retry once with a newly fetched token for this error type; any other failure is rethrown
            if (e !is ErrorBodyException || e.errorBody !is ResultBase.ResultWrapper) {
                throw e
            }
            alcoholSellerRemote.requestSign(alcoholSellerCode, uid, tokenModel.fetchRefreshToken(true))
        }.getOrThrow() ?: throw IllegalStateException()
    }
}
