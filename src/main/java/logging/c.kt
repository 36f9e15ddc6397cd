package logging

/**
 * Logger base that keeps its own level [a]; subclasses handle each message in [d].
 */
abstract class c(val a: b_2 = b_2.INFO) {

    fun debug(message: String) = d(b_2.DEBUG, message)

    fun info(message: String) = d(b_2.INFO, message)

    fun error(message: String) = d(b_2.ERROR, message)

    abstract fun d(messageLevel: b_2, message: String)
}
