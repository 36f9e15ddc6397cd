/*
 * Keeps a process-wide Koin application in a settable static field. getKoinApplication returns it,
 * or throws IllegalStateException while it is still null.
 */
package app.koin

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.koin.core.KoinApplication

object KoinHolder {

    @JvmField
    var koinApplication: KoinApplication? = null

    @JvmStatic
    fun getKoinApplication(): KoinApplication {
        val application = koinApplication
        return if (application != null) {
            application
        } else {
            throw IllegalStateException("KoinApplication has not been started")
        }
    }
}
