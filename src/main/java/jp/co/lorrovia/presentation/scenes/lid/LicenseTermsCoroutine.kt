/*
 * Records agreement to both LID terms types, then fires agreementEvent; a throw from either record
 * call skips the event.
 */
package jp.co.lorrovia.presentation.scenes.lid

import app.terms.TermsType
import jp.co.lorrovia.utils.triggerEvent

suspend fun loadLicenseTerms(viewModel: RegisterMemberLicenseAgreementViewModel) {
    viewModel.termsRevisionModel.recordAgreement(TermsType.LidTerms)
    viewModel.termsRevisionModel.recordAgreement(TermsType.LidPrivacyPolicy)
    viewModel.agreementEvent.triggerEvent()
}
