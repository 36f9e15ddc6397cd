/*
 * Publishes true under RESULT_KEY_TERMS_OF_SERVICE for request key REQUEST_KEY_TERMS_OF_SERVICE,
 * then navigates up from the fragment's view.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsofservice

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation

/**
 * 利用規約画面の結果を通知して前の画面へ戻るラムダ式
 */
internal class TermsOfServiceResultLambda(private val fragment: VelraLixTermsOfServiceFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val resultBundle = bundleOf("RESULT_KEY_TERMS_OF_SERVICE" to true)
        fragment.setFragmentResult("REQUEST_KEY_TERMS_OF_SERVICE", resultBundle)
        // Without a view, the result is still set but no navigation happens.
        fragment.view?.let {
            Navigation.findNavController(it).navigateUp()
        }
    }
}
