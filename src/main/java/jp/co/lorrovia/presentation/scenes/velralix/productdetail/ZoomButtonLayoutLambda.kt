/*
 * Runs after the thumbnail lays out. It acts only when the view model reports the zoom button as
 * visible.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.view.View
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

class ZoomButtonLayoutLambda(private val fragment: VelraLixProductDetailFragment) : Function1<LDIImageView, Unit> {
    override fun invoke(its: LDIImageView) {
        if (fragment.viewModel.isZoomButtonVisible) {
            // Hide the zoom button when the scroll view is taller than the image
            if (fragment.binding.scrollView.height > its.height) {
                fragment.binding.pointImage.visibility = View.GONE
            } else {
                // An image as tall as or taller than the scroll view (for example, both 800 px)
                // takes this branch, so scrolling is then tracked by ProductDetailScrollListener.
                fragment.binding.scrollView.setOnScrollChangeListener(ProductDetailScrollListener(fragment))
            }
        }
    }
}
