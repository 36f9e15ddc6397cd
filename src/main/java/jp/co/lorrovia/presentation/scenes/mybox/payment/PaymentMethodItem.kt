/*
 * Renders one payment method row in a Groupie list: it binds the UI model to the layout, loads the
 * item's icon with Glide and passes row taps to the listener along with the raw info item. Each
 * row's stable id is its pay number converted to Long, so Groupie matches rows across updates by
 * that number.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment

import com.bumptech.glide.Glide
import drawable.ProgressPlaceholderDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxPaymentBinding
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import com.xwray.groupie.databinding.BindableItem
import app.nortario.model.NortaRioInfoItem

class PaymentMethodItem(
    internal val item: NortaRioInfoItem,
    private val uiModel: PaymentMethodUiModel,
    internal val listener: PaymentMethodListener
) : BindableItem<MyBoxPaymentBinding>(item.payNo.toLong()), DividerItemDecoration2.DividedItem {

    interface PaymentMethodListener {
        fun onItemSelected(item: NortaRioInfoItem)
    }

    private var placeholderTransform: ProgressPlaceholderDrawable? = null

    override fun getLayout() = R.layout.list_item_my_box_payment_methods

    override fun bind(viewBinding: MyBoxPaymentBinding, position: Int) {
        viewBinding.payment = uiModel
        val context = viewBinding.root.context
        // The placeholder is created on the first bind and reused on later binds of this item
        // instance. It keeps the context of the view it was first bound to.
        val placeholderTransform = this.placeholderTransform ?: ProgressPlaceholderDrawable(context).also { this.placeholderTransform = it }
        Glide.with(context)
            .load(item.payIcon)
            .placeholder(placeholderTransform)
            .error(R.drawable.ic_noimage_small)
            .into(viewBinding.rightImage)
        // Each bind replaces the click listener, so a recycled view always reports the item it is
        // currently bound to.
        viewBinding.root.setOnClickListener {
            listener.onItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
