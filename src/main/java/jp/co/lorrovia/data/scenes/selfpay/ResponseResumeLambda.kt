/*
 * Resumes a suspended String continuation with the token read from a TokenRequest.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.error.CodedException
import app.selfpay.model3.TokenRequest
import kotlin.coroutines.Continuation

/**
 * 文字列を返す処理
 */
internal class ResponseResumeLambda(private val continuation: Continuation<String>) :
    Function1<TokenRequest, Unit> {

    override fun invoke(output: TokenRequest) {
        val token = output.getToken()
        // A null token becomes a failure carrying CodedException(0), so the caller throws rather
        // than receiving null.
        val resumer: Result<String> = if (token == null) {
            Result.failure(CodedException(0))
        } else {
            Result.success(token)
        }
        continuation.resumeWith(resumer)
    }
}
