/*
 * Refreshes the fragment's products when given true. When given false, it does nothing.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

class ReloadOnToggleLambda(private val fragment: VelraLixProductsFragment): Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.refreshProducts()
        }
    }
}
