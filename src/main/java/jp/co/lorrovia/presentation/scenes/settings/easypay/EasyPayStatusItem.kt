/*
 * A Groupie row that shows the currently configured EasyPay method, or a placeholder when payment
 * is null. It does this by setting a status UI model on the binding.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.databinding.ViewDataBinding
import app.easypay.EasyPay
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EasyPaySettingsBinding
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.presentation.view.TextUiModel
import com.xwray.groupie.databinding.BindableItem

class EasyPayStatusItem(
    val payment: EasyPay? = null
) : BindableItem<ViewDataBinding>(), DividerItemDecoration2.DividedItem {

    override fun getLayout(): Int
        = R.layout.item_easypay_status

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as EasyPaySettingsBinding
        // With no payment, the row gets an empty label and isEasyPayConfigured false. Any non-null
        // payment counts as configured.
        viewBinding.viewModel = if (payment == null) {
            EasyPaySettingStatusUiModel(
                paymentIconResId = if ("0" == "1")  R.drawable.ic_au_pay
                else R.drawable.ic_logo_noimage,
                paymentLabel = TextUiModel(""),
                isEasyPayConfigured = false
            )
        } else {
            EasyPaySettingStatusUiModel(
                paymentIconResId = if (payment.easyPayNo == "1") R.drawable.ic_au_pay else R.drawable.ic_logo_noimage,
                paymentLabel = TextUiModel(payment.payName),
                isEasyPayConfigured = true
            )
        }
    }
}
