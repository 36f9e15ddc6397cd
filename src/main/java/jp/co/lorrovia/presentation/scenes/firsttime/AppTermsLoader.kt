/*
 * Records agreement to the app terms through the view model's revision model, then fires the
 * completion event.
 */
package jp.co.lorrovia.presentation.scenes.firsttime

import jp.co.lorrovia.utils.trigger
import app.terms.TermsType

internal class AppTermsLoader(private val viewModel: FirstTimeViewModel) {
    suspend fun load() {
        // If recordAgreement throws, the completion event is never triggered.
        viewModel.termsRevisionModel.recordAgreement(TermsType.AppTerms)
        viewModel.completedEvent.trigger()
    }
}
