/*
 * Hides the point image while the banner's top edge is above the bottom of the scrolled view on
 * screen, and shows it again otherwise.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.view.View
import jp.co.lorrovia.extensions.getScreenRect

class ProductDetailScrollListener(private val fragment: VelraLixProductDetailFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val nsvRect = v.getScreenRect()
        val banner = fragment.binding.bannerImage
        val bannerRect = banner.getScreenRect()
        val fabImage = fragment.binding.pointImage
        // Example: with a view bottom at 1800 and a banner top at 1500, 1800 > 1500, so the image
        // is hidden. An INVISIBLE image is never changed.
        when {
            // 拡大ボタンを非表示にする処理
            nsvRect.bottom > bannerRect.top -> if (fabImage.visibility == View.VISIBLE) fabImage.visibility = View.GONE
            // 拡大ボタンを表示する処理
            else -> if (fabImage.visibility == View.GONE) fabImage.visibility = View.VISIBLE
        }
    }
}
