/*
 * Binds a new UI model to the fragment's layout and sets the content group's visibility. It logs
 * an impression when the reserve button model matches either tracked listener.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

class ProductDetailStateHandler(private val fragment: VelraLixProductDetailFragment) : (VelraLixProductDetailUiModel) -> Unit {
    override fun invoke(it: VelraLixProductDetailUiModel) {
        fragment.binding.apply {
            setViewModel(it)

            contentGroup.visibility = it.alcoholViewsVisibility

            // インプレッショントラッキング
            when (it.reserveButtonUiModel) {
                // An impression is logged each time a matching model arrives, not once per screen.
                CardClickHandler.BindableItemListener -> fragment.logEvent("impression", BindableItemImpressionEvent)
                CardClickHandler.ImpressionOnlyListener -> fragment.logEvent("impression", ImpressionOnlyItemImpressionEvent)
                else -> Unit
            }
        }
    }
}
