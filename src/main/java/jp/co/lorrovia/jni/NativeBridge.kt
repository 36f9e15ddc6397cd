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

    /**
     * Runs on first use of this object, so the library is loaded before any external call.
     */
    init {
        System.loadLibrary("lax")
    }
}
