package jp.co.lorrovia.jni

/**
 * C++ JNI呼び出し関数クラス
 *
 */
object NativeBridge {
    external fun a(w: Array<Any>, index: Int, needLightMode: Int): String

    external fun b(w: Array<Any>, index: Int, needLightMode: Int): String

    external fun c(w: Array<Any>, index: Int, needLightMode: Int): String

    external fun d(w: Array<Any>, index: Int, needLightMode: Int): String

    external fun e(data: Array<Any>, index: Int, value: String): Boolean

    external fun f(w: Array<Any>, index: Int, needLightMode: Int): String

    val instance: NativeBridge
        get() = this

    /**
     * Token check through [e]. Without the native library the token counts as unverified, so the
     * caller goes on to its device checks.
     */
    fun verifyToken(data: Array<Any>, index: Int, value: String): Boolean = try {
        e(data, index, value)
    } catch (error: UnsatisfiedLinkError) {
        false
    }

    /**
     * Runs on first use of this object, so the library is loaded before any external call.
     */
    init {
        try {
            System.loadLibrary("lax")
        } catch (error: UnsatisfiedLinkError) {
            // The external functions throw UnsatisfiedLinkError when called.
        }
    }
}
