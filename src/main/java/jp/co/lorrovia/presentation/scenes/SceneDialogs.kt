package jp.co.lorrovia.presentation.scenes

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.google.firebase.analytics.ktx.logEvent

/*
 * Dialog and event helpers the screens call as functions of this package. Each hands on to the
 * dialogs of ActivityBase and BaseSceneFragment.
 */

/**
 * Error-titled dialog with one OK button; action runs on the button.
 */
fun BaseSceneFragment.showDialog(message: String, action: DialogInterface.OnClickListener? = null) =
    showDialogWithListener(message = message, listener = action)

@JvmName("showFragmentDialog")
fun showDialog(fragment: BaseSceneFragment, message: String, action: DialogInterface.OnClickListener? = null) =
    fragment.showDialog(message, action)

fun BaseSceneFragment.Companion.showDialog(
    fragment: BaseSceneFragment,
    @StringRes messageResId: Int,
    isCancelable: Boolean
) = fragment.showDialogWithListener(message = fragment.getString(messageResId), isCancelable = isCancelable)

/**
 * Message dialog of the activity: one OK button, not cancelable.
 */
fun ActivityBase.showMessageDialog(
    title: String?,
    message: String,
    listener: DialogInterface.OnClickListener? = null
) = showDialogInternal(title, message, listener)

/**
 * Logs a screen's custom event (for example "home_messaging") to the engagement service.
 */
fun BaseSceneFragment.logScreenEvent(eventName: String) = logBrazeEvent(eventName)

/**
 * Logs a Firebase Analytics event with the parameters the builder adds, through the host
 * ActivityBase's analytics; nothing is logged when the fragment has no such host.
 */
fun androidx.fragment.app.Fragment.sendFirebaseAnalyticsEvent(
    event: String,
    parameter: com.google.firebase.analytics.ktx.ParametersBuilder.() -> Unit = {}
) {
    if (this is BaseSceneFragment) {
        logFirebaseEventWithBuilder(event, parameter)
    } else {
        (activity as? ActivityBase)?.firebaseAnalytics?.logEvent(event) { parameter() }
    }
}

/**
 * The error dialog of the host ActivityBase for e; onClosed runs once the dialog is closed by its
 * button or cancelled.
 */
fun androidx.fragment.app.Fragment.handleError(e: Throwable, onClosed: () -> Unit) {
    (activity as ActivityBase?)?.showError(
        e,
        DialogInterface.OnClickListener { _, _ -> onClosed() },
        DialogInterface.OnCancelListener { onClosed() }
    )
}

/**
 * The network error dialog for a page that failed to load in a fragment's web view.
 */
fun showLoadError(fragment: androidx.fragment.app.Fragment) = fragment.showSimpleDialog()
