package logging

import android.util.Log

/**
 * Debug logger of the payment module. Messages go to logcat (android.util.Log) under TAG.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    /**
     * Writes one log line. Subclasses may change the tag or the message and call super.log.
     */
    open class Tree {
        open fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val text = if (t != null) message + "\n" + Log.getStackTraceString(t) else message
            Log.println(priority, tag ?: TAG, text)
        }

        fun d(message: String?, vararg args: Any?) {
            log(Log.DEBUG, TAG, format(message, args), null)
        }

        fun d(t: Throwable?) {
            log(Log.DEBUG, TAG, t?.message.orEmpty(), t)
        }

        fun e(t: Throwable?) {
            log(Log.ERROR, TAG, t?.message.orEmpty(), t)
        }

        fun e(message: String?, vararg args: Any?) {
            log(Log.ERROR, TAG, format(message, args), null)
        }

        private fun format(message: String?, args: Array<out Any?>): String =
            if (message == null) "" else if (args.isEmpty()) message else message.format(*args)
    }

    private val forest = Tree()

    fun d(message: String?, vararg args: Any?) = forest.d(message, *args)

    fun d(t: Throwable?) = forest.d(t)

    fun e(t: Throwable?) = forest.e(t)

    fun e(message: String?, vararg args: Any?) = forest.e(message, *args)
}
