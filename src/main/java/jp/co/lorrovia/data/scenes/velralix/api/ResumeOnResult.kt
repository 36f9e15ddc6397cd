/*
 * Callback that resumes a suspended coroutine with the card token from a CardTokenResponse, or
 * with failure when there is no token.
 */
package jp.co.lorrovia.data.scenes.velralix.api

import app.error.CodedException
import app.clickcollect.params.CardTokenResponse
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * トークン取得結果でコルーチンを再開するコールバック処理。
 * トークンが無い場合は失敗として再開する。
 */
internal class ResumeOnResult(val continuation: Continuation<String>) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val body = response as CardTokenResponse
        // A null token resumes with failure carrying CodedException(0); a token such as "abc"
        // resumes the caller with "abc".
        val continueResult = if (body.getToken() == null) {
            Result.failure<String>(CodedException(0))
        } else {
            Result.success<String>(body.getToken() as String)
        }
        continuation.resumeWith(continueResult)
    }
}
