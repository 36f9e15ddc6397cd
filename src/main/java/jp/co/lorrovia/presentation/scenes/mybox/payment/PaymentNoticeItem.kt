/*
 * A singleton list row with the fixed id 0 that inflates the payment notice layout. Its bind sets
 * nothing, so all of its content comes from the layout itself.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ConstraintBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * 支払い方法選択画面の注意書きアイテム.
 */
object PaymentNoticeItem : BindableItem<ConstraintBinding>(0L) {

    override fun getLayout(): Int = R.layout.list_item_my_box_payment_notice

    override fun bind(viewBinding: ConstraintBinding, position: Int) {
    }
}
