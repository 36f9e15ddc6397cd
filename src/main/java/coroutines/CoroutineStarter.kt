package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.a_2
import kotlinx.coroutines.internal.m_2

/**
 * コルーチン起動のヘルパークラス
 */
object CoroutineStarter {
    /**
     * コルーチン再開
     */
    @JvmStatic
    fun resumeCoroutine(start: Continuation<Unit>, receiver: Continuation<*>) {
        try {
            // intercepted() makes start resume on its dispatcher rather than inline.
            m_2.a(Result.success(Unit), start.intercepted(), null)
        } catch (e: Throwable) {
            // The receiver is told of the failure, and the error is still rethrown to the caller.
            receiver.resumeWithException(e)
            throw e
        }
    }

    /**
     * コルーチン呼び出し
     */
    @JvmStatic
    fun startCoroutine(coroutine: suspend a_2.() -> Any?, receiver: a_2, completion: a_2) {
        try {
            // The coroutine is created without interception, then intercepted so it starts through
            // its dispatcher.
            m_2.a(Result.success(Unit), coroutine.createCoroutineUnintercepted(receiver, completion).intercepted(), null)
        } catch (e: Throwable) {
            // completion receives the error, and the caller also sees it rethrown.
            completion.resumeWithException(e)
            throw e
        }
    }
}
