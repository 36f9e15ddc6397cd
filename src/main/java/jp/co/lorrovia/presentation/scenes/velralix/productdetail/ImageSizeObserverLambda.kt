/*
 * On every call, whatever the Boolean is, it registers ZoomButtonLayoutLambda for this fragment as
 * a global layout listener on the thumbnail image.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import jp.co.lorrovia.extensions.addOnGlobalLayoutListener

class ImageSizeObserverLambda(private val fragment: VelraLixProductDetailFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.binding.thumbnailImage.addOnGlobalLayoutListener(ZoomButtonLayoutLambda(fragment))
    }
}
