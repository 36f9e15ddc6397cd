package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * Shows the header text from the view model in the header section. The back action of the header
 * set up when the fragment was created is kept; a value that is not a TextUiModel is ignored.
 */
internal class CartHeaderTextHandler(private val fragment: VelraLixCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val headerText = value as? TextUiModel ?: return
        val section = fragment.headerSection
        val current = section.getItem(0) as? VelraLixCartHeaderBindableItem ?: return
        section.setHeader(VelraLixCartHeaderBindableItem(headerText, current.onAddItemClicked))
    }
}
