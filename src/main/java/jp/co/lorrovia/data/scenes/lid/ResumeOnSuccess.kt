/*
 * Resumes a suspended call awaiting an ApiResult with the received CaptchaResponse as its
 * successful value; a continuation may be resumed only once.
 */
package jp.co.lorrovia.data.scenes.lid

import app.captcha.CaptchaResponse
import app.captcha.base.ApiResult
import kotlin.Result
import kotlin.coroutines.Continuation

class ResumeOnSuccess(private val continuation: Continuation<ApiResult>) : Function1<CaptchaResponse, Unit> {
    override fun invoke(response: CaptchaResponse) {
        continuation.resumeWith(Result.success(response))
    }
}
