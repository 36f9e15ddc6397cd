/*
 * Hosts the QR settlement result fragment under a toolbar with a title and a close icon. On first
 * creation it passes the QrSettlementInfoModel and PaymentServiceModel intent extras to the
 * fragment as arguments. Back press and the close icon share one rule: if the cached callback URL
 * targets the wallet, a transition dialog is shown and closing is left to its dismissal; otherwise
 * the cached callback URL is rewritten with the settlement status and the screen finishes at once.
 * Writing the status before finish matters because the callback is read from
 * SchemePaymentInfoCacheHelper, not from this activity.
 */
package jp.bravovel.calbeza.ui.settlement

import android.content.DialogInterface
import android.os.Bundle
import app.settlement.listeners.SettlementDismissListener
import androidx.activity.OnBackPressedCallback
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.PaymentServiceModel
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.ui.BaseActivity
import jp.bravovel.calbeza.ui.PayToolBar
import jp.bravovel.calbeza.util.extension.getSerializeExtra
import jp.bravovel.calbeza.util.helper.DialogHelper
import jp.bravovel.calbeza.util.helper.SchemePaymentInfoCacheHelper

class SettlementActivity : BaseActivity() {

    companion object {
        /**
         * Used both as the intent extra name and as the fragment argument key, so both sides must
         * use this same string.
         */
        const val PAYMENT_SERVICE_KEY = "paymentServiceKey"

        /**
         * Leaving for the au wallet is confirmed by the transition dialog; the screen closes when
         * it is dismissed (from the back press and from the close icon alike).
         */
        @JvmStatic
        fun onTransitionDialogDismissed(activity: SettlementActivity, dialog: DialogInterface) = activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.d("onCreate $savedInstanceState")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jp_bravovel_calbeza_activity_settlement)
        // The toolbar is configured before the fragment is added.
        setPayToolBar()
        // Arguments are set up only on first creation; a restored fragment keeps its own
        // arguments. The back callback is set up on every creation.
        if (savedInstanceState == null) {
            val bundle = Bundle()
            // The same "QrSettlementInfo" key is read again from the intent in
            // setCallBackUrlStatus.
            bundle.putSerializable(
                "QrSettlementInfo",
                intent?.getSerializeExtra("QrSettlementInfo", QrSettlementInfoModel::class.java)
            )
            val settlementFragment = SettlementFragment.newInstance()
            bundle.putSerializable(PAYMENT_SERVICE_KEY, intent.getSerializeExtra(PAYMENT_SERVICE_KEY, PaymentServiceModel::class.java))
            settlementFragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    settlementFragment,
                    SettlementFragment::class.java.simpleName
                )
                .commit()
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This branch does not call finish; the listener gets 0 here and 1 from the close
                // icon.
                if (SchemePaymentInfoCacheHelper.isCallBackUrlAuWallet()) {
                    DialogHelper.showTransitionCalbeZaAppDialog(
                        this@SettlementActivity,
                        SchemePaymentInfoCacheHelper.getCallBack(),
                        SettlementDismissListener(this@SettlementActivity, 0)
                    )
                } else {
                    // The status must be cached before finish(), otherwise the callback keeps its
                    // earlier value.
                    setCallBackUrlStatus()
                    finish()
                }
            }
        })
    }

    /**
     * Sets the title text, the close icon and its click handler; each call looks up the same
     * toolbar view again.
     */
    private fun setPayToolBar() {
        findViewById<PayToolBar>(R.id.toolbar).setCenterItem(PayToolBar.CenterItemType.TITLE_TEXT)
        findViewById<PayToolBar>(R.id.toolbar).setTitleText(getString(R.string.jp_bravovel_calbeza_qr_settlement_payment_finish))
        findViewById<PayToolBar>(R.id.toolbar).setRightIcon(PayToolBar.RightItemType.CLOSE_ICON)
        findViewById<PayToolBar>(R.id.toolbar).setOnCloseIconClickListener(object :
            PayToolBar.OnCloseIconClickListener {
            override fun onClick() {
                // Same rule as the back press, apart from the listener's second argument.
                if (SchemePaymentInfoCacheHelper.isCallBackUrlAuWallet()) {
                    DialogHelper.showTransitionCalbeZaAppDialog(
                        this@SettlementActivity,
                        SchemePaymentInfoCacheHelper.getCallBack(),
                        SettlementDismissListener(this@SettlementActivity, 1)
                    )
                } else {
                    setCallBackUrlStatus()
                    finish()
                }
            }
        })
    }

    /**
     * Derives the status from payErrMsg of the intent's settlement info; a missing extra gives a
     * null message to getCallBackStatus. The cache is overwritten only when createCallBackUrl
     * returns non-null; otherwise the previously cached callback stays.
     */
    fun setCallBackUrlStatus() {
        val settlementInfo = intent?.getSerializeExtra("QrSettlementInfo", QrSettlementInfoModel::class.java)
        val callBackUrl = SchemePaymentInfoCacheHelper.createCallBackUrl(
            SchemePaymentInfoCacheHelper.getCallBackStatus(settlementInfo?.payErrMsg)
        )
        if (callBackUrl != null) {
            AppLogger.d("callBack $callBackUrl")
            SchemePaymentInfoCacheHelper.setCallBack(callBackUrl)
        }
    }

    /**
     * Switches the toolbar's center item from the title text set in setPayToolBar to the logo
     * image.
     */
    fun setTitleLogo() {
        findViewById<PayToolBar>(R.id.toolbar).setCenterItem(PayToolBar.CenterItemType.TITLE_LOGO_IMAGE)
    }
}
