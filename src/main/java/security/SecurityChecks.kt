package security

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Start-up build check. Answers whether the installed package is a debuggable build, read from
 * the package's own ApplicationInfo flags.
 */
object SecurityChecks {

    fun check(context: Context): Boolean {
        val info: ApplicationInfo = context.applicationInfo ?: return false
        return (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
