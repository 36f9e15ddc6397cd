/*
 * Builds synthetic stack trace elements from a fresh exception's frame, via b_2.a.
 */
package _COROUTINE

object a_2 {

    fun a(): StackTraceElement {
        val e = Exception()
        return b_2.a(c::class.java.simpleName, e)
    }

    fun b() {
        val e = Exception()
        b_2.a(d_2::class.java.simpleName, e)
    }
}
