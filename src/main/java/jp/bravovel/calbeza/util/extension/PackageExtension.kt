/*
 * Wraps PackageManager calls whose signatures changed in API 33, using the flags-object overload
 * on newer devices and the deprecated int-flag overload otherwise.
 */
package jp.bravovel.calbeza.util.extension

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/**
 * GET_META_DATA makes the returned ApplicationInfo carry the manifest meta-data bundle; a missing
 * package surfaces as NameNotFoundException.
 */
@Suppress("DEPRECATION")
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getAppInfo() : ApplicationInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getApplicationInfo(
            packageName,
            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
        )
    } else {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    }
}

/**
 * MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT; an empty list means no
 * activity can handle the intent.
 */
@Suppress("DEPRECATION")
fun Context.activities(intent: Intent) : List<ResolveInfo> {
    val query = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentActivities(
            intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
        )
    } else {
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    }
    return query
}
