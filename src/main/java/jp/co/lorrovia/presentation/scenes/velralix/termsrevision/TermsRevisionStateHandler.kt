/*
 * Applies a terms revision UI model to the screen, showing its title and loading its URL.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsrevision

import androidx.appcompat.app.AppCompatActivity
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionUiModel

internal class TermsRevisionStateHandler(
    private val fragment: VelraLixTermsRevisionFragment
) : Function1<TermsRevisionUiModel, Unit> {
    /**
     * Without an AppCompatActivity host or an action bar, the title is skipped and only the URL is
     * applied.
     */
    override fun invoke(model: TermsRevisionUiModel) {
        (fragment.activity as? AppCompatActivity)?.supportActionBar?.title = model.title
        fragment.binding.webView.loadUrl(model.url)
    }
}
