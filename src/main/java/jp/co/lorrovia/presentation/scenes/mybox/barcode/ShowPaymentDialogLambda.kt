/*
 * Handles the pay button: it logs the tap with parameters that depend on whether a barcode item
 * exists, then shows a payment methods bottom sheet on the parent fragment manager.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodsBottomSheet

internal class ShowPaymentDialogLambda(private val fragment: BatchDisplayBarcodeFragment) : (Boolean) -> Unit {

    /**
     * お支払い方法ダイアログを表示する
     */
    override fun invoke(isHasBarcodeItem: Boolean) {
        fragment.sendFirebaseAnalyticsEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            PayButtonAnalyticsLambda2(isHasBarcodeItem)
        )
        // A new sheet is created on each call and tagged with its TAG.
        PaymentMethodsBottomSheet().show(
            fragment.parentFragmentManager,
            PaymentMethodsBottomSheet.TAG
        )
    }
}
