/*
 * Handles a view click by asking the activity to show its leave dialog. Type 0 and every other
 * type make the same call.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.view.View

internal class SelfPayActivityClickListener(
    private val activity: SelfPayShoppingActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {

            0 -> {
                activity.showAskLeaveDialog()
            }

            else -> {
                activity.showAskLeaveDialog()
            }
        }
    }
}
