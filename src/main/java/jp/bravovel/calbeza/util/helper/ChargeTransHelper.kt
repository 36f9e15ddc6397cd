/*
 * Handles the ATM charge flow for the Seven and Lawson bank types. It recognises each bank's
 * redirect and payment-instruction URLs from string resources, and launches ZXing QR scanning with
 * the app's capture activities. transitionAtmCharge reads the explanation display settings and the
 * stored capture-success flags, then either opens the URL in WebViewActivity or goes straight to
 * the Seven charge capture scanner. Any bank type other than the Seven type uses the Lawson
 * settings and flags.
 */
package jp.bravovel.calbeza.util.helper

import android.app.Activity
import android.content.Context

import java.util.Arrays

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.source.remote.api.enum_.ChargeBankType
import jp.bravovel.calbeza.ui.charge.PosaCaptureActivity
import jp.bravovel.calbeza.ui.charge.SevenChargeCaptureActivity
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.bravovel.calbeza.util.component.AtmChargeComponent
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent

import com.google.zxing.integration.android.IntentIntegrator

object ChargeTransHelper {

    /**
     * ローソン銀行の切替先確認画面遷移URLチェック
     *
     * @param url チェック対象のurl
     * @return true：切替先確認画面、false:他画面
     */
    fun isLawsonBankUrl(context: Context, url: String?): Boolean {
        if (url == null) {
            return false
        }
        // Matching is by substring, so a URL that contains the resource URL plus a longer path or
        // query still counts. The redirect URL is tried before the payment-instructions URL.
        var match = url.contains(
            context.getString(R.string.jp_bravovel_calbeza_lawson_bank_charge_redirect_url)
        )
        if (match) {
            return true
        }
        match = url.contains(
            context.getString(R.string.jp_bravovel_calbeza_lawson_bank_charge_payment_instructions_url)
        )
        return match
    }

    /**
     * セブン銀行の切替先確認画面遷移URLチェック
     *
     * @param url チェック対象のurl
     * @return true：切替先確認画面遷移、false:他画面
     */
    fun isSevenBankUrl(context: Context, url: String?): Boolean {
        if (url == null) {
            return false
        }
        // Works the same way as isLawsonBankUrl, but with the Seven bank resources.
        var match = url.contains(
            context.getString(R.string.jp_bravovel_calbeza_seven_bank_charge_redirect_url)
        )
        if (match) {
            return true
        }
        match = url.contains(
            context.getString(R.string.jp_bravovel_calbeza_seven_bank_charge_payment_instructions_url)
        )
        return match
    }

    /**
     * POSAカード画像の撮影画面へ遷移します。
     *
     * @param activity activity
     */
    fun movePosaCapture(activity: Activity) {
        val integrator = IntentIntegrator(activity)
        // Only QR codes are accepted. The extras ask for an unlocked orientation, no beep, and the
        // barcode image in the result.
        integrator.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
        integrator.setCaptureActivity(PosaCaptureActivity::class.java)
        integrator.addExtra("SCAN_ORIENTATION_LOCKED", false)
        integrator.addExtra("BEEP_ENABLED", false)
        integrator.addExtra("BARCODE_IMAGE_ENABLED", true)
        // initiateScan starts the capture activity for a result, so the scan comes back to the
        // calling activity.
        integrator.initiateScan()
    }

    /**
     * セブンバーコード画像の撮影画面へ遷移します。
     * @param bankType 銀行種類(ローソン・セブン銀行)
     * @param context context
     */
    fun moveSevenChargeCapture(
        context: Context?,
        bankType: String
    ) {
        // A null context, or one that is not an Activity, returns without scanning, because
        // IntentIntegrator is built from an Activity.
        val activity = context as? Activity ?: return
        val integrator = IntentIntegrator(activity)
        integrator.addExtra("chargeBankType", bankType)
        integrator.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
        integrator.setCaptureActivity(SevenChargeCaptureActivity::class.java)
        integrator.addExtra("SCAN_ORIENTATION_LOCKED", false)
        integrator.addExtra("BEEP_ENABLED", false)
        integrator.addExtra("BARCODE_IMAGE_ENABLED", true)
        integrator.initiateScan()
    }

    fun transitionAtmCharge(
        activity: Activity?,
        bankType: String,
        url: String
    ) {
        // When the first explanation setting is "ON", the stored capture-success flag is reset to
        // false before it is read below. In that case the web view is chosen either way.
        val isExplanationShow =
            if (bankType == ChargeBankType.SEVEN.type) {
                val isExplanation1 =
                    CalbeZaInfoInquiryComponent().loadSevenExplanation1Display() == "ON"
                if (isExplanation1) {
                    AtmChargeComponent().saveSuccessSevenChargeCapture(false)
                }
                isExplanation1
            } else {
                val isExplanation1 =
                    CalbeZaInfoInquiryComponent().loadLawsonExplanation1Display() == "ON"
                if (isExplanation1) {
                    AtmChargeComponent().saveSuccessLawsonChargeCapture(false)
                }
                isExplanation1
            }
        val isChargeCapture =
            if (bankType == ChargeBankType.SEVEN.type) {
                AtmChargeComponent().loadSuccessSevenChargeCapture()
            } else {
                AtmChargeComponent().loadSuccessLawsonChargeCapture()
            }
        // Example: explanation "OFF" with a stored successful capture goes to the scanner.
        // Explanation "ON", or no successful capture yet, opens the URL in WebViewActivity. With a
        // null activity, neither branch starts a screen.
        if (isExplanationShow || !isChargeCapture) {
            if (activity != null) {
                val intent = WebViewActivity.createIntent(
                    activity,
                    url
                )
                // The bank type is carried in the same "chargeBankType" extra that the scanner
                // path uses.
                intent.putExtra("chargeBankType", bankType)
                activity.startActivity(intent)
            }
        } else {
            moveSevenChargeCapture(
                activity,
                bankType
            )
        }
    }

}
