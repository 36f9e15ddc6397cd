/*
 * Shows a single-button text dialog with cancelable set to false, and points its result at a
 * view-less SelfPayDialogHelperFragment under request code 50001. That helper finishes the
 * activity when the result is RESULT_OK.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel
import app.dialog2.TextDialogFragment

internal class OkDialogHandler(private val activity: SelfPayShoppingActivity) : Function1<Int, Unit> {

    override fun invoke(strId: Int) {
        val message = activity.getString(strId)
        val manager = activity.supportFragmentManager
        val positiveButtonLabel = activity.getString(R.string.dialog_btn_ok)

        val dialog = TextDialogFragment.TextDialogBuilder().also { builder ->
            builder.setMessage(message)
            builder.setPositiveButtonRes(R.string.dialog_btn_ok)
            builder.cancelable = false
            val tag = "SelfpayDialogHelperFragment"
            // Looks up an existing helper by tag and adds a new one, with no view, only when none
            // is found.
            var helper = manager.findFragmentByTag(tag) as? SelfPayDialogHelperFragment
            if (helper == null) {
                helper = SelfPayDialogHelperFragment()
                manager.beginTransaction().add(helper, tag).commit()
            }
            builder.targetFragment = helper
            builder.targetRequestCode = 50001
        }.build()
        dialog.showIn(manager)
    }
}
