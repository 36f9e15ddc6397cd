package app.koin

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.koin.core.KoinApplication as f_2

object KoinHolder {

    @JvmField
    var koinApplication: f_2? = null

    @JvmStatic
    fun getKoinApplication(): f_2 {
        // Read once into a local, because a mutable property cannot be smart-cast to non-null.
        val application = koinApplication
        return if (application != null) {
            application
        } else {
            throw IllegalStateException("KoinApplication has not been started")
        }
    }
}
