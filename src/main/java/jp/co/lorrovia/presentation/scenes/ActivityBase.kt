/*
 * Provides an abstract activity base that adds a full-screen progress overlay, toolbar setup and
 * styling, Firebase Analytics logging, and a set of one-button result dialogs. onCreate registers
 * a lifecycle observer and initializes firebaseAnalytics. That observer's ON_CREATE handler builds
 * the overlay and assigns progressBar, so the progress and logging methods must not be called
 * before those steps. The toolbar helpers act only after setupToolbar has stored a toolbar. Every
 * dialog path ends in ResultDialogFragment.launcher, and showError maps an exception type to one
 * of those dialogs. Each onResume runs a device integrity check, and a detection shows a message
 * whose button finishes the activity.
 */
package jp.co.lorrovia.presentation.scenes

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.dialog4.LdiAlertDialog
import app.auth.MemberCardView
import app.dialog2.ResultDialogFragment
import app.error.AuthException
import app.error.CancelledException
import app.error.ClientErrorException
import app.error.ErrorBodyException
import app.error.NetworkUnavailableException
import app.error.PointCardTypeException
import app.error.ServerErrorException
import app.error.TitledException
import app.error.WrappedException

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.utils.CheatDetector

/**
 * Activityの基底クラス
 */
@AndroidEntryPoint
abstract class ActivityBase : InjectableActivity() {

    companion object {
        const val NONE = 0
    }
    /**
     * Injected by Hilt; its nickname is passed to the integrity check on every onResume.
     */
    @Inject
    lateinit var userDataModel: MemberCardView
    /**
     * Assigned only in ActivityBaseLifecycleObserver.handleCreate, so reading it before ON_CREATE
     * is delivered throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    /**
     * Assigned in onCreate after super.onCreate; logEvent and logScreenView called before then
     * fail on the uninitialized lateinit.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Null until setupToolbar runs, and only this class can set it; the toolbar helpers below use
     * safe calls, so on null they do nothing.
     */
    var toolbar: Toolbar? = null
        private set

    /**
     * The detector is built on first access in onResume rather than at construction, and later
     * resumes reuse the same instance.
     */
    val checkerLazy = lazy { CheatDetector(this) }

    /**
     * Hides the spinner and re-enables touches, undoing showProgress.
     */
    fun hideProgress() {
        progressBar.visibility = View.GONE
        setTouchBlocked(false)
    }

    /**
     * Shows the spinner and makes the window untouchable while work is pending; without a matching
     * hideProgress the window stays untouchable.
     */
    fun showProgress() {
        progressBar.visibility = View.VISIBLE
        setTouchBlocked(true)
    }

    /**
     * Installs the toolbar as the support action bar with the up arrow on, then sets a BACK
     * listener so the arrow calls onBackPressed. An override that skips super leaves the toolbar
     * reference null, and the other toolbar helpers then do nothing.
     */
    open fun setupToolbar(toolbar: Toolbar) {
        this.toolbar = toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(ToolbarClickListener(this, ToolbarClickListener.BACK))
    }

    /**
     * Navigates only while the controller is still on currentId; if a double tap already moved it
     * on, the second call sees a different destination and does nothing instead of navigating a
     * second time.
     */
    fun navigateIfCurrent(navController: NavController, @IdRes currentId: Int, @IdRes targetId: Int, args: Bundle?) {
        if (navController.currentDestination?.id == currentId) {
            navController.navigate(targetId, args)
        }
    }

    /**
     * Sends a SCREEN_VIEW event whose only parameter is screenName under SCREEN_NAME.
     */
    fun logScreenView(name: String, screenClass: String, screenName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply { param(FirebaseAnalytics.Param.SCREEN_NAME, screenName) }.bundle)
    }

    /**
     * The caller fills a fresh ParametersBuilder inside the lambda with param calls, and the
     * resulting bundle is logged under the event name.
     */
    fun logEvent(event: String, parameter: ParametersBuilder.() -> Unit) {
        firebaseAnalytics.logEvent(event, ParametersBuilder().apply { parameter() }.bundle)
    }

    /**
     * Replaces the navigation icon with the drawable; with a null colorId the drawable keeps its
     * own colours, otherwise it is tinted with the resolved colour.
     */
    fun setToolbarNavigationIcon(@DrawableRes iconId: Int, @ColorRes colorId: Int?) {
        toolbar?.let {
            it.navigationIcon = getDrawable(iconId)?.apply {
                colorId?.let { colorId -> setTint(ContextCompat.getColor(this@ActivityBase, colorId)) }
            }
        }
    }

    /**
     * Back arrow whose click is handled as EXIT, which ToolbarClickListener routes to
     * onBackPressed.
     */
    fun setBackNavigation(@ColorRes colorId: Int) {
        setToolbarNavigationIcon(iconId = R.drawable.ic_header_backbtn, colorId)
        actionBar?.show()
        toolbar?.setNavigationOnClickListener(ToolbarClickListener(this, ToolbarClickListener.EXIT))
    }

    /**
     * Close icon whose click is handled as CLOSE, which finishes the activity directly instead of
     * going through onBackPressed.
     */
    fun setCloseNavigation(@ColorRes colorId: Int) {
        setToolbarNavigationIcon(iconId = R.drawable.ic_header_close, colorId)
        actionBar?.show()
        toolbar?.setNavigationOnClickListener(ToolbarClickListener(this, ToolbarClickListener.CLOSE))
    }

    /**
     * タッチイベントをロックする
     */
    fun setTouchBlocked(blocked: Boolean) {
        // FLAG_NOT_TOUCHABLE is a single window-wide switch covering the toolbar too; nested show
        // and hide calls are not counted, so the first unblock re-enables touches.
        if (blocked) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Nothing happens when there is no toolbar, no overflow icon or a null colour.
     */
    fun setOverflowIconTint(@ColorRes colorId: Int?) {
        toolbar?.overflowIcon?.apply {
            colorId?.let { color ->
                setTint(ContextCompat.getColor(this@ActivityBase, color))
            }
        }
    }

    fun setToolbarTitleColor(@ColorRes color: Int) {
        toolbar?.let { toolbar ->
            toolbar.setTitleTextColor(ContextCompat.getColor(this@ActivityBase, color))
        }
    }

    fun setToolbarBackgroundColor(@ColorRes color: Int) {
        toolbar?.setBackgroundColor(ContextCompat.getColor(this@ActivityBase, color))
    }

    /** Up arrow in the given colour; the same as [setBackNavigation]. */
    fun showUpNavigation(@ColorRes colorId: Int) = setBackNavigation(colorId)

    /** Close button in the given colour, as used on an activity's start destination. */
    fun setDefaultToolBar(@ColorRes colorId: Int) = setCloseNavigation(colorId)

    fun setToolBarTitleColor(@ColorRes color: Int) = setToolbarTitleColor(color)

    fun setToolBarBackgroundColor(@ColorRes color: Int) = setToolbarBackgroundColor(color)

    /**
     * With a null positiveButtonClick, OK uses FinishActivityClickListener with 1 instead of only
     * closing the dialog.
     */
    fun showLoginError(positiveButtonClick: DialogInterface.OnClickListener?, onCancelListener: DialogInterface.OnCancelListener?) {
        showDialogInternal(
                title = getString(R.string.dialog_login_error_title),
                message = getString(R.string.dialog_invalid_user_message),
                positiveButtonClick = positiveButtonClick ?: FinishActivityClickListener(this, 1),
                positiveButtonLabel = getString(R.string.dialog_btn_ok),
                onCancelListener = onCancelListener
        )
    }

    fun showDialogFragment(
            fragmentManager: FragmentManager?,
            cancelable: Boolean?,
            title: String?,
            message: String?,
            positiveButtonLabel: String,
            negativeButtonLabel: String,
            requestKey: String
    ) {
        // A null manager falls back to this activity's own supportFragmentManager.
        val manager = fragmentManager ?: supportFragmentManager

        // A null message is replaced by the generic system error text, while a null title is
        // passed on as is.
        ResultDialogFragment.launcher.showDialogInManager(manager, title, message ?: getString(R.string.dialog_system_error_message), positiveButtonLabel, negativeButtonLabel, requestKey, cancelable)
    }

    fun showAlertDialog(
        title: String? = getString(R.string.dialog_system_confirm_title),
        message: String?,
        positiveButtonLabel: String = getString(R.string.dialog_btn_ok),
        negativeButtonLabel: String = getString(R.string.dialog_btn_cancel),
        cancelable: Boolean? = false,
        listener: DialogInterface.OnClickListener
    ) {
        // cancelable == true turns the nullable flag into a plain boolean, so null behaves like
        // false.
        ResultDialogFragment.launcher.showDialog(this, title, message ?: getString(R.string.dialog_system_error_message), positiveButtonLabel, negativeButtonLabel, listener, cancelable = cancelable == true)
    }

    fun showDialogInternal(
            title: String?,
            message: String?,
            positiveButtonClick: DialogInterface.OnClickListener? = null,
            onCancelListener: DialogInterface.OnCancelListener? = null,
            positiveButtonLabel: String? = null,
            cancelable: Boolean? = false,
            neutral: Boolean = true
    ) {
        // The one-button helpers in this class end here: a null message becomes the system error
        // text and a null label becomes OK. cancelable is passed on as given, null included, and
        // neutral defaults to true.
        ResultDialogFragment.launcher.showDialog(
                this,
                title,
                message ?: getString(R.string.dialog_system_error_message),
                positiveButtonLabel ?: getString(R.string.dialog_btn_ok),
                positiveButtonClick = positiveButtonClick,
                onCancelListener = onCancelListener,
                cancelable = cancelable,
                neutral = neutral
        )
    }

    /**
     * One-button dialog; an empty title shows no title and an empty button text falls back to OK.
     */
    fun showDefaultDialog(
            title: String?,
            message: String?,
            positiveButtonText: String?,
            positiveButtonListener: DialogInterface.OnClickListener?
    ) {
        // takeIf turns an empty button text into null so showDialogInternal falls back to OK: ""
        // becomes null, which becomes dialog_btn_ok, while a non-empty text is kept.
        showDialogInternal(
                title = title,
                message = message,
                positiveButtonClick = positiveButtonListener,
                positiveButtonLabel = positiveButtonText?.takeIf { it.isNotEmpty() }
        )
    }

    fun showNetworkError(positiveButtonClick: DialogInterface.OnClickListener?, onCancelListener: DialogInterface.OnCancelListener?) {
        showDialogInternal(title = getString(R.string.dialog_network_error_title), message = getString(R.string.dialog_network_error_message), positiveButtonClick = positiveButtonClick, onCancelListener = onCancelListener)
    }

    fun showPointCardError(pointCardType: PointCardType, positiveButtonClick: DialogInterface.OnClickListener?, onCancelListener: DialogInterface.OnCancelListener?) {
        // Only PONTA gets the dedicated missing-card-attribute message; every other card type
        // shows the generic system error.
        if (pointCardType == PointCardType.PONTA) {
            showDialogInternal(title = getString(R.string.dialog_system_error_title), message = getString(R.string.dialog_no_register_ponta_card_attribute_message), positiveButtonClick = positiveButtonClick, onCancelListener = onCancelListener)
        } else {
            showSystemError(positiveButtonClick, onCancelListener)
        }
    }

    fun showErrorDialog(title: String, message: String?, positiveButtonClick: DialogInterface.OnClickListener?, onCancelListener: DialogInterface.OnCancelListener?) {
        // Arguments are passed by position; a null message is replaced here before it reaches
        // showDialogInternal.
        showDialogInternal(title, message ?: getString(R.string.dialog_system_error_message), positiveButtonClick, onCancelListener)
    }

    fun showSystemError(positiveButtonClick: DialogInterface.OnClickListener?, onCancelListener: DialogInterface.OnCancelListener?) {
        showDialogInternal(title = getString(R.string.dialog_system_error_title), message = getString(R.string.dialog_system_error_message), positiveButtonClick = positiveButtonClick, onCancelListener = onCancelListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer here makes handleCreate build the overlay once the lifecycle
        // dispatches ON_CREATE.
        lifecycle.addObserver(ActivityBaseLifecycleObserver())
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the check repeats each time the activity returns to the
        // foreground.
        val (detected, message ) = checkerLazy.value.checkDeviceIntegrity(userDataModel.nickname)
        if (detected) {
            // The title is empty and the only button finishes the activity via
            // FinishActivityClickListener with 0.
            LdiAlertDialog.instance.showMessage(this, "", message, FinishActivityClickListener(this, 0))
        }
    }

    /**
     * Declared inner so it can reach the activity's addContentView and its progressBar field.
     */
    inner class ActivityBaseLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun handleCreate() {
            // addContentView places the full-screen RelativeLayout after the existing content, so
            // it sits on top with the spinner centered.
            addContentView(RelativeLayout(this@ActivityBase).apply {
                progressBar = ProgressBar(this@ActivityBase, null, android.R.attr.progressBarStyle)
                progressBar.isIndeterminate = true
                // Starts hidden with touches enabled, so the overlay stays invisible until
                // showProgress is called.
                hideProgress()
                val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                addView(progressBar, layoutParams)
            }, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        }
    }

    fun showError(e: Throwable, positiveButtonClick: DialogInterface.OnClickListener?, onCancelListener: DialogInterface.OnCancelListener?) {
        // Branches are tested top to bottom and the first matching type wins, so an exception
        // matching several listed types gets the earliest branch's dialog; unmatched types get the
        // system error.
        when (e) {
            is CancelledException -> {
                showDialogInternal(title = getString(R.string.dialog_error_title), message = getString(R.string.dialog_maintenance_message), positiveButtonClick = positiveButtonClick, onCancelListener = onCancelListener)
            }
            is WrappedException -> {
                showNetworkError(positiveButtonClick, onCancelListener)
            }
            is TitledException -> {
                showErrorDialog(getString(R.string.dialog_error_title), e.message, positiveButtonClick, onCancelListener)
            }
            is ClientErrorException -> {
                showDialogInternal(title = getString(R.string.dialog_request_error_title), message = getString(R.string.dialog_request_error_message), positiveButtonClick = positiveButtonClick, onCancelListener = onCancelListener)
            }
            is AuthException, is ServerErrorException -> {
                showSystemError(positiveButtonClick, onCancelListener)
            }
            is NetworkUnavailableException -> {
                showLoginError(positiveButtonClick, onCancelListener)
            }
            is ErrorBodyException -> {
                // The error body's message is shown; if it is null, showErrorDialog substitutes the
                // generic message.
                showErrorDialog(getString(R.string.dialog_error_title), e.errorBody.errorMessage, positiveButtonClick, onCancelListener)
            }
            is PointCardTypeException -> {
                // The card type carried by the exception selects the message through
                // showPointCardError.
                showPointCardError(e.pointCardType, positiveButtonClick, onCancelListener)
            }
            else -> {
                showSystemError(positiveButtonClick, onCancelListener)
            }
        }
    }
}
