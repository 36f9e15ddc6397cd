/*
 * Calls a suspend block directly on a receiver, with coroutine as its continuation, and turns the
 * outcome into a suspension marker, a thrown error or a plain value.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.d3_2
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.internal.w0_2

/**
 * コルーチンでの処理を実行するヘルパークラス
 */
object CoroutineRunner {
    /**
     * コルーチン実行
     */
    @JvmStatic
    fun runWithCallback(coroutine: w0_2, receiver: w0_2, block: suspend w0_2.() -> Any?): Any? {
        // A throw from the block is wrapped as an f0_2 result, so it passes through c0 like any
        // other outcome before being rethrown below.
        val result = try {
            (block as (w0_2, Continuation<Any?>) -> Any?).invoke(receiver, coroutine)
        } catch (e: Throwable) {
            f0_2(e, false)
        }
        // ブロックが中断した場合、または c0 の結果が d3_2.b の場合は COROUTINE_SUSPENDED を返す
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = coroutine.c0(result)
        if (state === d3_2.b) return COROUTINE_SUSPENDED
        if (state is f0_2) throw state.a
        return d3_2.a(state)
    }
}
