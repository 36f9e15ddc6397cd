/*
 * Ignores its Unit argument and closes the fragment through closeWithResult.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

class ProductDetailReloadLambda(private val fragment: VelraLixProductDetailFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.closeWithResult()
    }
}
