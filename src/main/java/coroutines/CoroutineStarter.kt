/*
 * Starts or resumes a coroutine through its context's dispatcher with a Unit value; if that
 * throws, the error goes to another continuation and is also rethrown.
 */
package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * コルーチン起動のヘルパークラス
 */
@OptIn(InternalCoroutinesApi::class)
object CoroutineStarter {
    /**
     * コルーチン再開
     */
    @JvmStatic
    fun resumeCoroutine(start: Continuation<Unit>, receiver: Continuation<*>) {
        try {
            // intercepted wraps start with its context's interceptor, so the resume goes through
            // the dispatcher.
            start.intercepted().resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            receiver.resumeWithException(e)
            // Rethrowing after the resume means the failure reaches both the waiting continuation
            // and this caller.
            throw e
        }
    }

    /**
     * コルーチン呼び出し
     */
    @JvmStatic
    fun startCoroutine(coroutine: suspend AbstractCoroutine<Any?>.() -> Any?, receiver: AbstractCoroutine<Any?>, completion: AbstractCoroutine<Any?>) {
        try {
            // The new coroutine runs with receiver as this and completion as its final
            // continuation, and completion's context supplies the dispatcher.
            coroutine.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            completion.resumeWithException(e)
            throw e
        }
    }
}
