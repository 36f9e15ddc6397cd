/*
 * Small helpers for web views and links. They build a user agent with an app suffix and version,
 * read the version name, check for a plain http scheme and open a URI with an ACTION_VIEW intent.
 */
package jp.co.lorrovia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import jp.co.lorrovia.android.R

object WebUtils {
    fun appendUserAgent(activity: FragmentActivity?, userAgent: String): String {
        // With no activity the agent is returned unchanged; otherwise the resource suffix and the
        // version name are appended with no separator added here.
        return if (activity != null) {
            StringBuilder(userAgent)
                .append(activity.getString(R.string.add_custom_user_agent))
                .append(getAppVersionName(activity))
                .toString()
        } else {
            userAgent
        }
    }

    fun getAppVersionName(context: Context): String {
        return try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            // A null versionName and a missing package both give an empty string.
            pi.versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    fun isHttpUrl(urlString: String): Boolean {
        return try {
            // Only the exact scheme http matches; https and a URL with no scheme give false.
            Uri.parse(urlString).scheme == "http"
        } catch (e: Throwable) {
            false
        }
    }

    fun openUri(activity: Activity, uri: Uri) {
        // startActivity throws ActivityNotFoundException when no app handles the URI, and nothing
        // here catches it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun openUrl(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        openUri(activity, uri)
    }

}
