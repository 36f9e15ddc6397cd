/*
 * Shows the credit card payment option as a custom view. The layout is inflated into the view, and
 * at construction a fixed logo URL is loaded into its icon with Glide. A no-image drawable is used
 * if loading fails. There is no bind method.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RadioIconBinding

/**
 * クレジットカード決済を表すカスタムビュー
 */
class VelraLixCartFormPaymentMethodCreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** データバインディング。 */
    val viewBinding: RadioIconBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.list_item_click_and_collect_cart_form_payment_method_credit_card,
        this,
        true
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so viewBinding and
     * iconImage already exist here.
     */
    init {
        // 画像の表示設定
        Glide.with(viewBinding.root.context)
            .load("https://www.store-app.example/app/app-info/logo_creditcards.png")
            .error(R.drawable.ic_logo_noimage)
            .into(viewBinding.iconImage)
    }
}
