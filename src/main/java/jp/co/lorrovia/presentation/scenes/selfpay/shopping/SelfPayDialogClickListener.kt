/*
 * Carries out a dialog action chosen by the type given at construction, but only when the positive
 * button was pressed. Other buttons do nothing for every type. The types cover payment
 * confirmation, starting a credit card payment, handing off to a store page or app, checkout, and
 * going back to the cart.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.android.R
import kotlinx.coroutines.launch

internal class SelfPayDialogClickListener(
    private val activity: SelfPayShoppingActivity,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Here launch resolves to shoppingViewModel as the CoroutineScope, so
                    // confirmPayment runs in that scope and receives the view model as its
                    // argument.
                    activity.shoppingViewModel.run {
                        launch {
                            confirmPayment(this@run)
                        }
                    }
                }

            1 ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // 【クレジットカード】クレジットカード支払いを開始する
                    activity.cartViewModel.refreshCart(activity)
                }

            2 ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // 【LINE PAY】LINEのストアに遷移
                    val uri =
                        Uri.parse("https://play.google.com/store/apps/details?id=jp.naver.line.android")
                    // ACTION_VIEW on an https URI lets the system pick a handler, such as a
                    // browser or store app.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }

            3 ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        activity.startActivity(activity.rakutenPayClient.createViewIntent())
                    } catch (e: ActivityNotFoundException) {
                        // 対応するアプリがない場合は何もしない
                    }
                }

            // Types 4 and 5 run the same checkout call.
            4 ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.shoppingViewModel.checkout()
                }

            5 ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.shoppingViewModel.checkout()
                }

            // Type 6 and any unlisted type, including negative values, go back to the cart
            // fragment through the nav graph.
            6 ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.navController.navigate(R.id.action_back_to_SelfPayCartFragment)
                }

            else ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.navController.navigate(R.id.action_back_to_SelfPayCartFragment)
                }
        }
    }
}
