/*
 * Base activity that keeps a shared list of its live instances and copies state between component
 * objects and the saved-instance Bundle. onSaveInstanceState writes five values under the
 * companion keys. onCreate reads them back and passes each one to the matching component save
 * call. When isStopSdk is true, a recreated activity finishes at once, and onDestroy calls
 * shutdown's notifyToApp when the last tracked activity goes away.
 */
package jp.bravovel.calbeza.ui

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import logging.AppLogger

import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.AuthInfoComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.component.VtktComponent
import jp.bravovel.calbeza.util.extension.getSerialize
import jp.bravovel.calbeza.util.helper.TypefaceHelper

open class BaseActivity : AppCompatActivity() {

    companion object {
        const val AU_PAY_OPTION = "calbeZaOption"
        const val AUTH_ID = "authID"
        const val AUTH_TOKEN = "vtktToken"
        const val CHARGE_FINISHED_URL_LIST = "chargeFinishedUrlList"
        const val PAY_TYPE = "payType"

        /**
         * Shared by every subclass instance. onCreate adds to it and onDestroy removes from it, so
         * its size is the number of registered activities still alive.
         */
        val runningActivityes: ArrayList<Activity> = ArrayList()
        var isStopSdk = false
        /**
         * Optional host callback; while it is null, nothing is notified.
         */
        var shutdown: ShutdownInterface? = null

        fun setIsStopSdk(isStop: Boolean) {
            isStopSdk = isStop
        }
    }

    interface ShutdownInterface {
        fun notifyToApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an activity rebuilt from a Bundle is finished; a fresh launch still proceeds while
        // stopped. The return skips registration, so when this instance later reaches onDestroy,
        // the contains check finds nothing to remove.
        if (isStopSdk && savedInstanceState != null) {
            finish()
            return
        }
        // The contains guard keeps each instance in the list at most once.
        if (!runningActivityes.contains(this)) {
            runningActivityes.add(this)
        }
        TypefaceHelper.initialize(applicationContext)
        // Each key is restored on its own. A key that is missing or holds null reads back as null,
        // and that component is not called.
        savedInstanceState?.let {
            // Bundle内に値がある場合は値を復元する
            AppLogger.d("onCreate savedInstanceState is not null")
            it.getString(AUTH_TOKEN)?.let { token ->
                VtktComponent().saveVtktToken(token)
            }
            // The stored string is the id written in onSaveInstanceState; valueOfCode maps it back
            // to a CalbeZaType.
            it.getString(PAY_TYPE)?.let { type ->
                HomeComponent().savePayType(CalbeZaFacade.CalbeZaType.valueOfCode(type))
            }
            // Reads back the object that putSerializable stored under the same key, as the given
            // options class.
            it.getSerialize(AU_PAY_OPTION, CalbeZaFacade.CalbeZaOptions::class.java)?.let { options ->
                HomeComponent().saveOptions(options)
            }
            it.getString(CHARGE_FINISHED_URL_LIST)?.let { chargeFinishedUrlList ->
                CalbeZaInfoInquiryComponent().saveChargeFinishedUrlList(chargeFinishedUrlList)
            }
            it.getString(AUTH_ID)?.let { authId ->
                AuthInfoComponent.saveAuthIDIfNeeded(authId)
            }
        }
    }

    override fun onDestroy() {
        synchronized(this) {
            if (runningActivityes.contains(this)) {
                runningActivityes.remove(this)
            }
            // Notifies only when stopping and this was the last tracked activity. For example,
            // with three activities open after isStopSdk is set, they are destroyed in turn and
            // only the third one calls notifyToApp.
            if (isStopSdk && runningActivityes.size == 0) {
                AppLogger.d("calbeZaSDK is completely stopped, notify to App")
                shutdown?.notifyToApp()
            }
        }
        super.onDestroy()
    }

    /* Androidシステムによる強制終了が発生する場合にActivity内に持っているデータを復元するために必要 */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 現在のデータを保存する
        AppLogger.d("onSaveInstanceState")
        // Keys must match those read in onCreate. A null loaded here reads back as null, so
        // onCreate skips that key.
        outState.putString(AUTH_TOKEN, VtktComponent().loadVtktToken())
        // Only the type's id string is saved, because onCreate rebuilds the type from it.
        outState.putString(PAY_TYPE, HomeComponent().loadPayType().id)
        outState.putSerializable(AU_PAY_OPTION, HomeComponent().loadOptions())
        outState.putString(CHARGE_FINISHED_URL_LIST, CalbeZaInfoInquiryComponent().loadChargeFinishedUrlList())
        outState.putString(AUTH_ID, AuthInfoComponent.loadAuthID())
    }

}
