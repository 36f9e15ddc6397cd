/*
 * Reacts to each my-box top event. It starts the tutorial activity, or shows the deletion notice
 * or reduced tax rate dialog in the child fragment manager. For NOTHING or null, it fires the
 * snackbar event instead. The deletion dialog's request key matches the key that
 * FragmentResultHandler checks.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.content.Intent
import androidx.core.os.bundleOf
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateDialogFragment
import jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialActivity
import jp.co.lorrovia.utils.triggerEvent

internal class MyBoxTopEventLambda(private val outer: MyBoxTopFragment) : (MyBoxTopEvent?) -> Unit {
    override fun invoke(p1: MyBoxTopEvent?) {
        when (p1) {
            MyBoxTopEvent.TUTORIAL -> {
                outer.activity?.let {
                    // Request code 3 is used. Nothing starts when the fragment has no activity.
                    outer.startActivityForResult(Intent(it, MyBoxTutorialActivity::class.java), 3)
                }
            }
            MyBoxTopEvent.DELETION -> {
                MyBoxDeletionNoticeDialogFragment().also {
                    it.arguments = bundleOf("ARG_REQUEST_KEY" to "REQUEST_MY_BOX_DELETION_NOTICE")
                }.show(outer.childFragmentManager, "my_box_deletion_notice")
            }
            MyBoxTopEvent.REDUCED_TAX_RATE -> {
                with(outer) {
                    ReducedTaxRateDialogFragment.newInstance("mybox_taxrate")
                            .show(childFragmentManager, "reduced_tax_rate")
                }
            }
            else -> {
                // 表示中のダイアログがないときにイベントを発行する。
                with(outer.viewModel) {
                    // Because noticeState is rechecked here, a null event fires the snackbar only
                    // while no dialog state is pending.
                    if (noticeState.value == MyBoxTopEvent.NOTHING) {
                        snackbarEvent.triggerEvent()
                    }
                }
            }
        }
    }
}
