/*
 * Provides dialog fragments with a helper that builds a Firebase Analytics parameter bundle and
 * logs an event through the host activity's analytics instance.
 */
package jp.co.lorrovia.presentation.scenes

import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Analytics送信時のアクセスを提供する抽象クラス。
 */
abstract class AnalyticsDialogFragment : DialogFragment() {

    /**
     * Analyticsの用意をして [com.google.firebase.analytics.FirebaseAnalytics.logEvent] を呼び出す。
     */
    fun logEvent(event: String, parameter: ParametersBuilder.() -> Unit) {
        // If the host is not an ActivityBase, this yields null and the method returns without
        // logging the event.
        val analytics = when {
            activity is ActivityBase -> {
                (activity as? ActivityBase)?.firebaseAnalytics
            }

            else -> {
                (activity as? ActivityBase)?.firebaseAnalytics
            }
        } ?: return
        val builder = ParametersBuilder()
        parameter(builder)
        analytics.logEvent(event, builder.bundle)
    }
}
