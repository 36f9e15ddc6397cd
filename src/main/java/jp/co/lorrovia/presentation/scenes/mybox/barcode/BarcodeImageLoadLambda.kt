/*
 * Loads a banner model's image URL with Glide into the fragment's banner icon view, so the request
 * follows the fragment's lifecycle.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import banner.BannerUiModel
import com.bumptech.glide.Glide

internal class BarcodeImageLoadLambda(private val fragment: BatchDisplayBarcodeFragment) : (BannerUiModel) -> Unit {
    override fun invoke(uiModel: BannerUiModel) {
        fragment.run {
            Glide.with(this)
                .load(uiModel.imageUrl)
                .into(binding.iconBanner)
        }
    }
}
