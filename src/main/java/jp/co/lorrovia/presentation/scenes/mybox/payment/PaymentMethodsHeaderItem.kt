/*
 * Supplies a fixed header row for the payment method list. As a singleton with id 0 it is shared
 * by every adapter, and its layout holds no bound data.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EmptyContentBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * 支払い方法一覧ヘッダーのアイテム
 */
object PaymentMethodsHeaderItem : BindableItem<EmptyContentBinding>(0) {
    override fun getLayout() = R.layout.list_item_my_box_payment_methods_header
    override fun bind(viewBinding: EmptyContentBinding, position: Int) {
        // nop
    }
}
