/*
 * Shows an app payment option as a custom view. Its layout is inflated and attached to itself when
 * it is built. bind then fills it from the UI model, connects the radio button to the caller's
 * callback, and loads the thumbnail with Glide, falling back to a no-image drawable on error.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartItemBinding3

/**
 * アプリ決済を表すカスタムビュー
 */
class VelraLixCartFormPaymentMethodAppView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** データバインディング。 */
    val binding: CartItemBinding3 = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.list_item_click_and_collect_cart_form_payment_method_app,
        this,
        true
    )

    /**
     * アプリ決済を選択時のUIを設定します。
     *
     * @param uiModel アプリ決済
     * @param onClicked 選択時コール
     */
    fun bind(uiModel: VelraLixCartFormPaymentMethodAppUiModel, onClicked: () -> Unit) {
        // The UI model is set as the layout's cartItem variable.
        binding.cartItem = uiModel
        // Each bind replaces the earlier listener, so a reused view calls only the latest
        // callback.
        binding.radioButton.setOnClickListener { onClicked() }
        // 画像の表示設定
        Glide.with(binding.root.context)
            .load(uiModel.thumbnailUrl)
            .error(R.drawable.ic_logo_noimage)
            .into(binding.imageView)
    }
}
