package jp.co.lorrovia.presentation.scenes.velralix.termsofservice

import jp.co.lorrovia.utils.triggerEvent
import app.terms.TermsType

/**
 * クリック＆コレクトの利用規約への同意処理
 *
 * @param viewModel [VelraLixTermsOfServiceViewModel]
 */
internal suspend fun acceptTerms(viewModel: VelraLixTermsOfServiceViewModel) {
    // The navigation event fires only after recordAgreement returns. If it throws, no navigation is
    // triggered.
    viewModel.termsRevisionModel.recordAgreement(TermsType.VelraLixTerms)
    viewModel._navigationEvent.triggerEvent()
}
