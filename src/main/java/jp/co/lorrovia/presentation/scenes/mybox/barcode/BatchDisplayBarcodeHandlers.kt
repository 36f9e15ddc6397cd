package jp.co.lorrovia.presentation.scenes.mybox.barcode

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse.MessageStatusResult.MessageStatus
import jp.co.lorrovia.presentation.scenes.calbeza.ErrorMessageDialogAction
import kotlinx.coroutines.launch

/*
 * Observers of the batch barcode screen. Most of them are the screen's existing actions under the
 * names the fragment uses; the (Any?) ones adapt an action to ObserverDispatcher, which passes the
 * raw LiveData value.
 */

/** au PAY selected on the pay button: starts the au PAY flow. */
internal typealias PrimaryActionEventHandler = EasyPayLambda

/** Opens the payment method sheet; true when a payment app is already chosen. */
internal typealias BooleanEventHandler = ShowPaymentDialogLambda

/** Opens the chosen payment app (its barcode screen). */
internal typealias BarcodeEventHandler = PaymentCallbackImpl

/** Shows the au PAY error message. */
internal typealias SecondaryActionEventHandler = ErrorMessageDialogAction

/** A coupon barcode has expired: shows the dialog that closes the screen. */
internal typealias RetryEventHandler = ExpiredCouponDialogLambda

/** Any other error goes to the fragment's error handling. */
internal typealias ExceptionEventHandler = ErrorDisplayLambda

/** A choice in the payment method sheet: true reloads the selected payment app. */
internal typealias PaymentMethodResultHandler = ConfirmBarcodeLambda

/**
 * While barcodes can be shown the host's scanner is paused; otherwise it is resumed. A null value
 * counts as false.
 */
internal class ButtonEnabledStateHandler(private val fragment: BatchDisplayBarcodeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ActivityToggleLambda(fragment)(value as? Boolean ?: false)
    }
}

/**
 * A coupon error message replaces the list with the error row; null shows the list.
 */
internal class CouponErrorHandler(private val fragment: BatchDisplayBarcodeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ListUpdateLambda(fragment)(value as MessageStatus?)
    }
}

/**
 * Reload request: true reloads the selected payment app; false and null do nothing.
 */
internal class ReloadFlagHandler(private val fragment: BatchDisplayBarcodeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ConfirmBarcodeLambda(fragment)(value == true)
    }
}

/**
 * Loading state: passed on to the foreground progress handling. A null value counts as false.
 */
internal class UiStateHandler(private val fragment: BatchDisplayBarcodeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ForegroundLoadingLambda(fragment)(value as? Boolean ?: false)
    }
}

/**
 * Opens the payment app URL. When no app can open it, the launch error is shown.
 */
internal class UriEventHandler(private val fragment: BatchDisplayBarcodeFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            PaymentCallbackImpl(fragment).onLaunchFailed()
        }
    }
}

/**
 * The au PAY balance display was switched: the au PAY info is fetched again.
 */
internal class RefreshEventHandler(private val fragment: BatchDisplayBarcodeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val viewModel = fragment.viewModel
        viewModel.launch { CalbeZaCheckLambda(viewModel)() }
    }
}

/**
 * The au PAY info needs a new login: the au ID login is asked for again.
 */
internal class RefreshAuthEventHandler(private val fragment: BatchDisplayBarcodeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.easyPayDelegator.startEasyLogin()
    }
}
