/*
 * Builds a non-cancelable confirmation dialog for removing a coupon, with OK and cancel buttons.
 * It shows the dialog in the fragment's parent fragment manager and then logs a screen_view for
 * it.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

/**
 * クーポン削除ダイアログの表示
 */
internal class ShowRemoveCouponDialogLambda(
  private val fragment: CouponFragment
) : Function1<Unit, Unit> {
  override fun invoke(
    p1: Unit
  ) {
    val dialog = TextDialogFragment.Builder()
            .apply {
              setTitle(R.string.mybox_remove_coupon)
              setMessage(R.string.my_box_confirm_remove_coupon)
              setPositiveButton(R.string.dialog_btn_ok)
              setNegativeButton(R.string.dialog_btn_cancel)
              isCancelable = false
              // The fragment and code 3 are registered as the dialog's target, so code that reads
              // this dialog's result must match that same code.
              setTarget(fragment, 3)
            }
            .build()
    val fragmentManager = fragment.parentFragmentManager
    dialog.showIn(targetFragmentManager = fragmentManager)
    fragment.logFirebaseEvent("screen_view", "screen_name", "coupon_dialog_remove")
  }
}
