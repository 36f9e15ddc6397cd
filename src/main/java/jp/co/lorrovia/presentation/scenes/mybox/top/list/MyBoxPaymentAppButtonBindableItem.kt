/*
 * Binds the payment app banner at the list footer. The whole card, the change frame and the
 * balance area each go to their own callback, and the banner image loads through Glide with a
 * cached placeholder. Taps on the card are throttled; the other two are not.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import com.bumptech.glide.Glide
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import drawable.LoadingProgressDrawable
import java.util.concurrent.TimeUnit
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BannerBinding2 as ListItemMyBoxPaymentAppButtonBinding
import jp.co.lorrovia.extensions.setOnSafeClickListener
import app.nortario.model.NortaRioInfoItem
import app.payment.PaymentType
import banner.BannerUiModel

internal data class MyBoxPaymentAppButtonBindableItem(
    val uiModel: BannerUiModel,
    val paymentMethod: NortaRioInfoItem?,
    val easyPayMethod: PaymentType,
    val onChangeButtonClick: (Unit) -> Unit,
    val onItemClick: (NortaRioInfoItem?, PaymentType) -> Unit,
    val onBalanceDisplayClick: (Unit) -> Unit,
) : BindableItem<ListItemMyBoxPaymentAppButtonBinding>(MyBoxItemKey.FooterKey.id) {

    override fun getLayout() = R.layout.list_item_my_box_payment_app_button

    private var imageTransformation: LoadingProgressDrawable? = null

    override fun bind(viewBinding: ListItemMyBoxPaymentAppButtonBinding, position: Int) {
        val context = viewBinding.root.context
        // 連続タップを防ぐため4秒間は再度タップを受け付けない
        viewBinding.root.setOnSafeClickListener(
            TimeUnit.SECONDS.toMillis(4L),
            PaymentAppClickLambda(this)
        )
        // Action id 0 selects onChangeButtonClick; any other id, here 1, selects
        // onBalanceDisplayClick.
        viewBinding.frame.setOnClickListener(PaymentAppButtonClickListener(this, 0))
        viewBinding.rootLayout.setOnClickListener(PaymentAppButtonClickListener(this, 1))
        viewBinding.bannerModel = uiModel
        // Glide.load時リソース利用のためコンテクストが必要のためここで
        val transformation = imageTransformation ?: LoadingProgressDrawable(context).apply {
            imageTransformation = this
        }
        Glide.with(context)
            .load(uiModel.imageUrl)
            .error(R.drawable.ic_noimage_small)
            .placeholder(transformation)
            .into(viewBinding.imageTwo)
    }

    /**
     * Any non-null payload makes the diff rebind the existing view in place rather than replace
     * it; the value true carries no data of its own.
     */
    override fun getChangePayload(newItem: Item<*>): Any = true
}
