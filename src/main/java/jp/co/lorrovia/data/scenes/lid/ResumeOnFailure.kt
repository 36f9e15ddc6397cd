/*
 * Completes a suspended call that awaits an ApiResult by resuming it with the given AppException
 * as a failure.
 */
package jp.co.lorrovia.data.scenes.lid

import app.error.AppException
import app.captcha.base.ApiResult
import kotlin.Result
import kotlin.coroutines.Continuation

class ResumeOnFailure(private val continuation: Continuation<ApiResult>) : Function1<AppException, Unit> {
    override fun invoke(e: AppException) {
        continuation.resumeWith(Result.failure(e))
    }
}
