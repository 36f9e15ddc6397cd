/*
 * Callback that resumes a suspended coroutine with failure and passes the received error through.
 */
package jp.co.lorrovia.data.scenes.velralix.api

import app.error.AppException
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * エラー発生時にコルーチンを失敗として再開するコールバック処理。
 */
internal class ResumeOnError(val continuation: Continuation<String>) : Lambda<Unit>(1),
    (Any?) -> Unit {
    /**
     * The argument must be an AppException; any other value throws ClassCastException, and the
     * continuation is not resumed.
     */
    override fun invoke(e: Any?) {
        val error = e as AppException
        continuation.resumeWith(Result.failure(error))
    }
}
