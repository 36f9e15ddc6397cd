/*
 * Opens this app's details settings screen through the startActivity lambda it was built with,
 * when a REQUEST_PERMISSION fragment result reports OK.
 */
package app.dialog2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SettingsResultListener(private val activity: FragmentActivity,
                             private val startActivity: (Intent) -> Unit) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "REQUEST_PERMISSION") {
            // getBoolean gives false when OK is absent, so a result without it opens nothing.
            val ok = result.getBoolean("OK")
            if (ok) { // OK なら
                try {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no activity can handle the settings action, the exception is recorded
                    // in Crashlytics instead of crashing the app.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
