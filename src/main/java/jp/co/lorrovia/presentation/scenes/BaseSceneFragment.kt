/*
 * Gives scene fragments one shared set of dialogs, progress display, guarded navigation, analytics
 * logging and mapping of errors to dialogs, mostly by forwarding to the hosting ActivityBase. Most
 * helpers reach the host through getBaseActivity. It yields null while the fragment is detached,
 * so those calls then do nothing, and it throws when the host is another kind of activity.
 * showProgress, dismissProgress and the Firebase helpers use a safe cast instead and stay silent
 * in that case. The launcher dialogs go through dialog factories and start the Intent their
 * callback receives.
 */
package jp.co.lorrovia.presentation.scenes

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.braze.Braze
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.BluetoothDialogFragment
import app.dialog2.LocationSettingDialogFragment
import app.dialog2.PermissionDialogFragment
import app.dialog2.ResultDialogFragment
import app.dialog2.TextDialogFragment
import app.error.AuthException
import app.error.CancelledException
import app.error.ClientErrorException
import app.error.ErrorBodyException
import app.error.NetworkUnavailableException
import app.error.PointCardTypeException
import app.error.ServerErrorException
import app.error.TitledException
import app.error.WrappedException
import javax.inject.Inject
import jp.co.lorrovia.android.R
import app.auth.MemberCardView

@AndroidEntryPoint
abstract class BaseSceneFragment : InjectableFragment() {

    companion object {
        const val NO_REQUEST = 0

        /** Fragment result key of the d POINT card registration dialog. */
        const val REQUEST_DPOINT_CARD_REGISTER = "REQUEST_DPOINT_CARD_REGISTER"

        /**
         * These companion functions let code outside the fragment call the helpers through a
         * fragment reference; each one behaves exactly like the same-named instance method,
         * including doing nothing when that method does nothing.
         */
        fun showSimpleDialog(fragment: BaseSceneFragment) = fragment.showSimpleDialog()

        fun handleError(fragment: BaseSceneFragment, e: Throwable) = fragment.handleError(e)

        /**
         * Navigates only while the controller is still on currentId (see navigateTo of this
         * package).
         */
        fun navigateTo(fragment: BaseSceneFragment, navController: NavController?, @IdRes currentId: Int, @IdRes destId: Int, bundle: Bundle? = null) =
            fragment.navigateTo(navController, currentId, destId, bundle)
    }

    /**
     * Filled by Hilt; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDataModel: MemberCardView

    /**
     * The two trailing flags are fixed to false and true for every message dialog; nothing is
     * shown while the fragment is detached.
     */
    fun showMessageDialog(title: String? = null, message: String, listener: DialogInterface.OnClickListener? = null, cancelListener: DialogInterface.OnCancelListener? = null, targetTag: String? = null) {
        getBaseActivity()?.showDialogInternal(title, message, listener, cancelListener, targetTag, false, true)
    }

    /**
     * A given title is resolved from resources and stored under "appBarTitle". When the caller
     * passes a bundle, that same object is modified; otherwise a new Bundle is made. For example,
     * with a null title and a null bundle the navigation carries an empty Bundle.
     */
    fun navigateWithTitle(controller: NavController?, @IdRes currentId: Int, @IdRes destId: Int, bundle: Bundle? = null, @StringRes title: Int? = null) {
        if (controller == null) return
        val titleString = title?.let { resources.getString(it) }
        val args = bundle ?: Bundle()
        if (titleString != null) {
            args.putString("appBarTitle", titleString)
        }
        // Navigating only while the controller is still on currentId drops a repeated call, such
        // as a second quick tap after the first one has moved away. Without the check, destId
        // would be requested from the wrong destination, and NavController can throw.
        if (controller.currentDestination?.id == currentId) {
            controller.navigate(destId, args)
        }
    }

    /**
     * Returns null rather than throwing while detached, so callers that use ?. skip the UI. A host
     * that is not an ActivityBase fails loudly with a RuntimeException.
     */
    fun getBaseActivity(): ActivityBase? =
        if (isAdded && activity != null) {
            if (activity is ActivityBase) {
                activity as ActivityBase
            } else {
                throw RuntimeException("共通エラー処理にはActivityBaseの継承が必要です。")
            }
        } else {
            null
        }

    /**
     * The title defaults to the generic error title; isCancelable decides whether the dialog can
     * be dismissed without pressing a button.
     */
    fun showDialogWithListener(
        title: String = getString(R.string.dialog_error_title),
        message: String,
        listener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = true
    ) {
        getBaseActivity()?.showDialogInternal(title, message, listener, cancelable = isCancelable)
    }

    /**
     * ActivityBase のダイアログを表示
     *
     * @param title このダイアログの表示文字列
     * @param positiveButtonLabel positiveボタンの表示文字列を指定します
     * @param negativeButtonLabel negativeボタンの表示文字列を指定します
     * @param requestKey ダイアログの結果を受け取るためのリクエストキー
     */
    fun showConfirmDialog(
        title: String?,
        positiveButtonLabel: String = getString(R.string.dialog_btn_ok),
        negativeButtonLabel: String = getString(R.string.dialog_btn_cancel),
        requestKey: String
    ) {
        // This applies the same host rule as getBaseActivity, written inline: a detached fragment
        // does nothing and a foreign host throws. The dialog goes into childFragmentManager, so it
        // belongs to this fragment and not to the activity.
        if (isAdded && activity != null) {
            val base = activity as? ActivityBase
                ?: throw RuntimeException("共通エラー処理にはActivityBaseの継承が必要です。")
            base.showDialogFragment(
                childFragmentManager,
                false,
                null,
                title,
                positiveButtonLabel,
                negativeButtonLabel,
                requestKey
            )
        }
    }

    fun showSimpleDialog() {
        getBaseActivity()?.showNetworkError(null, null)
    }

    /**
     * Unlike the host-based dialogs, this builds a TextDialogFragment itself, makes this fragment
     * its target with requestCode, and shows it in the parent fragment manager. requireContext
     * throws if this is called while detached.
     */
    fun showNetworkErrorDialog(requestCode: Int) {
        val title = requireContext().getString(R.string.dialog_network_error_title)
        val message = requireContext().getString(R.string.stamp_rally_dialog_max_log_message)
        val fragment = TextDialogFragment.factory.createWithTitle(title, message)
        fragment.setTargetFragment(this@BaseSceneFragment, requestCode)
        fragment.showIn(parentFragmentManager)
    }

    fun showUnknownErrorDialog() {
        getBaseActivity()?.showSystemError(null, null)
    }

    /**
     * The Intent from the dialog callback goes through launcher when one is given, and otherwise
     * through startActivity. Because launch returns Unit, the elvis branch runs only for a null
     * launcher. Nothing is shown while activity is null.
     */
    fun showLauncherDialog(
        title: String,
        message: String,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        activity?.let { activity ->
            LocationSettingDialogFragment.factory.showLocationSettings(
                activity,
                title,
                message
            ) {
                launcher?.launch(it) ?: startActivity(it)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press settings or close; only the settings
     * button launches the Intent.
     */
    fun showSettingsDialog(
        title: String,
        message: String,
        launcher: ActivityResultLauncher<Intent>
    ) {
        activity?.let { activity ->
            ResultDialogFragment.factory.showDialog(
                activity = activity,
                title = title,
                message = message,
                okButtonLabel = activity.getString(R.string.dialog_btn_setting),
                cancelButtonLabel = activity.getString(R.string.dialog_btn_close),
                okListener = { launcher.launch(it) },
                isCancelable = false
            )
        }
    }

    /**
     * Only the dialog's callback launches anything, and there is no startActivity fallback, so a
     * launcher is required here.
     */
    fun showStartActivityDialog(
        title: String,
        message: String,
        launcher: ActivityResultLauncher<Intent>
    ) {
        activity?.let { activity ->
            BluetoothDialogFragment.show(activity, title, message) {
                launcher.launch(it)
            }
        }
    }

    /**
     * Makes the same launcher-or-startActivity choice as showLauncherDialog, but uses the
     * permission dialog.
     */
    fun showLauncherDialogB(
        title: String,
        message: String,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        activity?.let { activity ->
            PermissionDialogFragment.factory.showPermissionDialog(
                activity,
                title,
                message
            ) {
                launcher?.launch(it) ?: startActivity(it)
            }
        }
    }

    fun showProgress() {
        (activity as? ActivityBase)?.showProgress()
    }

    fun dismissProgress() {
        // The local val reads activity once, so the null check, the type check and the call all
        // see the same object.
        val activity = activity
        if (activity != null && activity is ActivityBase) {
            activity.hideProgress()
        }
    }

    /**
     * Unlike dismissProgress, this goes through getBaseActivity and therefore throws when the host
     * is not an ActivityBase.
     */
    fun onActionDone() {
        getBaseActivity()?.hideProgress()
    }

    /**
     * A view receives keys through setOnKeyListener only while it holds focus, so it is first made
     * focusable in touch mode and focused. Before the view exists, or after it is destroyed, this
     * does nothing.
     */
    fun enableBackKeyHandling() {
        view?.let { view ->
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener(BackKeyListener())
        }
    }

    /**
     * Braze イベント送信
     *
     * @param item イベント名
     */
    fun logBrazeEvent(item: String) {
        // Skipped when the fragment has no context.
        context?.let { Braze.getInstance(it).logCustomEvent(item) }
    }

    /**
     * Logs one event with a single string parameter. Nothing is sent if the host is not an
     * ActivityBase or its firebaseAnalytics is null.
     */
    fun logFirebaseEvent(event: String, paramKey: String, paramValue: String) {
        (activity as? ActivityBase)?.firebaseAnalytics?.logEvent(event) {
            param(paramKey, paramValue)
        }
    }

    /**
     * With the default empty builder, the event is logged without parameters.
     */
    fun logFirebaseEventWithBuilder(event: String, parameter: ParametersBuilder.() -> Unit = {}) {
        (activity as? ActivityBase)?.firebaseAnalytics?.logEvent(event) {
            parameter()
        }
    }

    /**
     * エラーハンドリング
     *
     * @param e エラー
     */
    fun handleError(e: Throwable) {
        // Branches are tested from top to bottom, so an exception that matches several types takes
        // the first one. Unmatched exceptions, AuthException and ServerErrorException all end in
        // the host's system error dialog, and every branch does nothing while detached.
        when (e) {
            is CancelledException -> {
                getBaseActivity()?.let { base ->
                    base.showDialogInternal(
                        base.getString(R.string.dialog_error_title),
                        base.getString(R.string.dialog_maintenance_message),
                        null,
                        null
                    )
                }
            }
            is WrappedException -> {
                getBaseActivity()?.showNetworkError(null, null)
            }
            is TitledException -> {
                // The exception's own message becomes the body under the generic error title.
                getBaseActivity()?.showErrorDialog(
                    getString(R.string.dialog_error_title),
                    e.message,
                    null,
                    null)
            }
            is ClientErrorException -> {
                getBaseActivity()?.let { base ->
                    base.showDialogInternal(
                        base.getString(R.string.dialog_request_error_title),
                        base.getString(R.string.dialog_request_error_message),
                        null,
                        null
                    )
                }
            }
            is AuthException,
            is ServerErrorException -> {
                getBaseActivity()?.showSystemError(null, null)
            }
            is NetworkUnavailableException -> {
                getBaseActivity()?.showLoginError(null, null)
            }
            is ErrorBodyException -> {
                // The body text comes from the server's error body, not from the exception
                // message.
                getBaseActivity()?.showErrorDialog(
                    getString(R.string.dialog_error_title),
                    e.errorBody.errorMessage,
                    null,
                    null)
            }
            is PointCardTypeException -> {
                // Passes the exception's pointCardType on to the host.
                getBaseActivity()?.showPointCardError(e.pointCardType, null, null)
            }
            else -> {
                getBaseActivity()?.showSystemError(null, null)
            }
        }
    }

}
