package jp.co.lorrovia.presentation.scenes.termsrevision

/**
 * Sets the action bar's title using `uiModel`.
 */
internal class ActionBarTitleSetter(
    private val activity: TermsRevisionActivity
) : (TermsRevisionUiModel) -> Unit {

    override fun invoke(uiModel: TermsRevisionUiModel) {
        // Without an action bar, the title is not set.
        activity.supportActionBar?.title = uiModel.title
    }
}
