package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * Callback that replaces the section with a header item for the given text
 *
 */
internal class DateNoticeLambda(
    private val fragment: VelraLixCartFragment
) : (TextUiModel) -> Unit {

    /**
     * Replaces the whole section with one header item, so any rows shown before are removed.
     */
    override fun invoke(notice: TextUiModel) {
        fragment.headerSection.update(listOf(VelraLixCartHeaderBindableItem(
            headerText = notice,
            onAddItemClicked = SelectContentLambda(fragment)
        )))
    }
}
