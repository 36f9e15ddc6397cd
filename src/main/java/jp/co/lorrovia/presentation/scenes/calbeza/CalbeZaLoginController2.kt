/*
 * Drives a login flow for a fragment and reacts to its outcomes. observeViewModels logs a start
 * entry in the background, starts the flow without forcing login, and shows dialogs when the view
 * model emits result or progress events. The lambda given to the handler factory asks for device
 * credential confirmation under request code 101, or resumes WebView timers at once.
 * onActivityResult handles code 101 itself and passes every other code to the handler.
 */
package jp.co.lorrovia.presentation.scenes.calbeza

import android.app.Activity
import android.app.KeyguardManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.EventObserver
import java.time.OffsetDateTime
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payment.CalbeZaActivityResultListener
import app.payment.PaymentStore

class CalbeZaLoginController2(
    private val fragment: Fragment,
    auIdLoginFacadeFactory: CalbeZaLoginHandlerFactory,
    private val calbeZaModel: CalbeZaViewModelContract,
    private val uidLogModel: LogMonitorRepository,
    private val easyPayModel: PaymentStore,
    private val onError: (String) -> Unit = ErrorMessageDialogAction(fragment),
) : CalbeZaActivityResultListener {
    /**
     * Built once per controller. The lambda reads fragment.activity on each run, so it does
     * nothing while the fragment is detached.
     */
    private val auIdLoginFacade =
        auIdLoginFacadeFactory.create(fragment, {
            val activity = fragment.activity
            if (activity != null) {
                val keyguardManager = ContextCompat.getSystemService(activity, KeyguardManager::class.java)
                val authIntent =
                    keyguardManager?.createConfirmDeviceCredentialIntent(
                        activity.getString(R.string.my_box_auth_user_title),
                        activity.getString(R.string.my_box_auth_user_desc),
                    )
                // Confirmation is shown only when the keyguard gives an intent and the payment
                // store is ready. The intent is null when the device has no secure lock set.
                @Suppress("DEPRECATION")
                if (authIntent != null && easyPayModel.isReady) {
                    // This code must match the check in onActivityResult, which keeps it from
                    // reaching the handler.
                    fragment.startActivityForResult(authIntent, 101)
                } else {
                    fragment.activity?.let {
                        // resumeTimers is global, so a throwaway WebView restarts timers for every
                        // WebView in the process.
                        WebView(it).resumeTimers()
                        calbeZaModel.logoutState
                    }
                }
            }
        }, onError, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        @Suppress("DEPRECATION")
        if (requestCode == 101) {
            // A cancelled or failed confirmation does nothing further.
            if (resultCode == Activity.RESULT_OK) {
                fragment.activity?.let {
                    WebView(it).resumeTimers()
                    calbeZaModel.logoutState
                }
            }
        } else {
            auIdLoginFacade.handleActivityResult(requestCode, resultCode)
        }
    }

    /**
     * Starts the au ID login from a button tap, asking for the login even when a session exists.
     */
    fun startEasyLogin() = auIdLoginFacade.start(true)

    fun observeViewModels() {
        GlobalScope.launch {
            // Sent on GlobalScope, so it is not cancelled with the fragment. A null formatted time
            // becomes an empty string.
            uidLogModel.submitUidLog(
                UidLog(
                    UidLog.TypeCode.AU_PAY_START,
                    "[LawApp]CalbeZaStart",
                    DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmssSSS", OffsetDateTime.now()) ?: "",
                ),
                false,
            )
        }.start()
        auIdLoginFacade.start(false)
        // viewLifecycleOwner throws if the fragment's view does not exist yet, so this must run
        // after the view is created. Both observers are removed when the view is destroyed.
        calbeZaModel.resultLiveData.observe(fragment.viewLifecycleOwner, EventObserver {
            onError(calbeZaModel.userName)
        })
        calbeZaModel.progressLiveData.observe(fragment.viewLifecycleOwner, EventObserver {
            TextDialogFragment.TextDialogBuilder()
                .apply { setMessageRes(R.string.easypay_au_pay_logout_complete) }
                .build()
                .showIn(fragment.parentFragmentManager)
        })
    }
}
