package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixProductDetailBinding
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.view.TextUiModel

/*
 * View helpers of the product detail screen.
 */

internal fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its layout space. */
internal fun View.invisible() {
    visibility = View.INVISIBLE
}

internal fun TextView.text(model: TextUiModel) {
    text = model.resolve(context)
}

internal fun TextView.text(value: String) {
    text = value
}

internal fun TextView.setTextStyle(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}

/** Draws the drawable over the view (used to show a disabled look). */
internal fun View.setForegroundResource(@DrawableRes resId: Int) {
    foreground = ContextCompat.getDrawable(context, resId)
}

/**
 * Loads the product image in the size given by the dimension resources. Liquor products with a
 * missing URL show the stock error image instead of nothing.
 */
internal fun ImageView.loadProductImage(
    resource: ProductImageResource,
    labelText: String?,
    @DimenRes width: Int,
    @DimenRes height: Int,
    productId: String?,
    isLiquor: Boolean,
) {
    val widthPx = resources.getDimensionPixelSize(width)
    val heightPx = resources.getDimensionPixelSize(height)
    contentDescription = labelText ?: productId
    val url = resource.urlFor(widthPx)
    if (url.isNullOrEmpty()) {
        if (isLiquor) setImageResource(R.drawable.ic_stock_error) else setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).override(widthPx, heightPx).into(this)
}

/** Loads the image at the width given by the dimension resource, keeping its aspect ratio. */
internal fun ImageView.setImageURLByWidth(
    imgUrl: String?,
    @DimenRes width: Int,
    labelText: String?,
    isLiquor: Boolean,
) {
    val widthPx = resources.getDimensionPixelSize(width)
    contentDescription = labelText
    if (imgUrl.isNullOrEmpty()) {
        if (isLiquor) setImageResource(R.drawable.ic_stock_error) else setImageDrawable(null)
        return
    }
    Glide.with(this).load(imgUrl).override(widthPx, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).into(this)
}

/** Binds the current values again at once. */
internal fun VelraLixProductDetailBinding.reload() {
    invalidateAll()
    executePendingBindings()
}

/**
 * Opens the zoomed image screen for the URL, or for the product's image when the URL is null.
 */
internal fun VelraLixProductDetailFragment.imageDialog(url: String?) {
    val uri = (url ?: viewModel.product.value?.imageUrl)?.toUri()
    navigateTo(
        navController,
        R.id.velraLixProductDetailFragment,
        R.id.action_velraLixProductDetailFragment_to_velraLixProductDetailImageActivity,
        bundleOf("BUNDLE_PARAMS_URI" to uri),
    )
}

/** The root layout of the alcohol warning (the binding's root view). */
internal val jp.co.lorrovia.databinding.SingleTextViewBinding.rootLayout: View
    get() = root
