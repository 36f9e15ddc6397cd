/*
 * Builds a Snackbar on the fragment's root view with the coupon-clipped message and duration 0,
 * which is Snackbar.LENGTH_LONG, then applies the applyLdiStyle extension to it.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.view.View
import com.google.android.material.snackbar.Snackbar
import jp.co.lorrovia.android.R
import snackbar.applyLdiStyle

/**
 * クーポンをスロットに追加した際に snack bar を表示する.
 */
internal class ShowClippedSnackbarLambda(
  private val fragment: CouponFragment
) : Function1<Unit, Unit> {
  override fun invoke(
    p1: Unit
  ) {
    val view: View = fragment.binding.getRoot()
    val snackbar = Snackbar.make(view, view.resources.getText(R.string.coupon_clipped_message), 0)

    snackbar.applyLdiStyle()
  }
}
