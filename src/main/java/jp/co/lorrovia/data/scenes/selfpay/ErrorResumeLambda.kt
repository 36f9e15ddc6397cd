/*
 * Resumes a suspended String continuation with failure, so the caller throws the given
 * AppException.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.error.AppException
import kotlin.coroutines.Continuation

/**
 * エラーを返す処理
 */
internal class ErrorResumeLambda(private val continuation: Continuation<String>) :
    Function1<AppException, Unit> {

    override fun invoke(error: AppException) {
        continuation.resumeWith(Result.failure(error))
    }
}
