/*
 * Function object that loads a UI model's URL into the fragment's bound web view.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision

/**
 * Loads the webview using `uiModel`.
 */
internal class WebViewUrlLoader(
    private val fragment: TermsRevisionFragment
) : (TermsRevisionUiModel) -> Unit {

    override fun invoke(uiModel: TermsRevisionUiModel) {
        fragment.binding.webView.loadUrl(uiModel.url)
    }
}
