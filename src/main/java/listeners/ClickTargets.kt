package listeners

import android.content.DialogInterface

/*
 * The members ClickListener and ResultClickListener call on their targets, one interface per
 * target screen. Each screen implements its own, so the two switches do not name the screens; a
 * target that does not implement the interface of its type throws ClassCastException, as before.
 */

/** CalbeZaFragment, ClickListener type 0. */
interface ShowDialogActionTarget {
    fun onShowDialogAction(dialog: DialogInterface?, which: Int)
}

/** CalbeZaActivity, ClickListener type 1. */
interface GachaErrorDialogTarget {
    fun onGachaErrorDialogButtonClick(dialog: DialogInterface?, which: Int)
}

/** PaymentServiceFragment, ClickListener type 2. */
interface QrReadErrorTarget {
    fun onQrReadErrorClick(dialog: DialogInterface?, which: Int)
}

/** MainActivity, ClickListener type 10: resets its reduced tax rate view model. */
interface ReducedTaxRateResetTarget {
    fun resetReducedTaxRate()
}

/** VelraLixCartConfirmationFragment, ClickListener type 12 and ResultClickListener type 2. */
interface CartConfirmationDialogTarget {
    fun onAlertDialogPositiveButtonClick()

    fun handlePaymentResult(result: clickcollect.PaymentResult)
}

/** ReadQrCodeViewModel, ResultClickListener type 0. */
interface CalbeZaAppDialogTarget {
    fun onCalbeZaAppDialogButtonClick(url: String, dialog: DialogInterface?, which: Int)
}
