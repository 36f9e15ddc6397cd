/*
 * Passes an AppException callback through to a suspended caller, which resumes by throwing the
 * exception; invoke it at most once.
 */
package jp.co.lorrovia.data.scenes.belvetix.api

import app.error.AppException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class FailureResumer(
    private val continuation: Continuation<Unit>
) : Function1<AppException, Unit> {

    override fun invoke(e: AppException) {
        continuation.resumeWithException(e)
    }
}
