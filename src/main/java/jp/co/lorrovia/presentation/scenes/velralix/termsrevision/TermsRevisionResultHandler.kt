/*
 * Acts as a callback that reports the terms revision as accepted to the caller, then returns to
 * the previous screen.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsrevision

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation

internal class TermsRevisionResultHandler(private val fragment: VelraLixTermsRevisionFragment) :
    Function1<Unit, Unit> {
    /**
     * The result is set first, so it is still delivered when a missing view skips navigation.
     */
    override fun invoke(p1: Unit) {
        // 呼び出し元に「結果」を渡す
        fragment.setFragmentResult(
            requestKey = "REQUEST_KEY_TERMS_REVISION",
            result = bundleOf("RESULT_KEY_TERMS_REVISION" to true)
        )

        // 前の画面に戻ります
        Navigation.findNavController(fragment.view ?: return).navigateUp()
    }
}
