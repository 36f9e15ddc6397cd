/*
 * Handles the age verification dialog's result for the product detail fragment. A confirmed result
 * starts a submit in the view model. A request to register a date of birth instead closes the
 * screen and reports that request to the caller.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import kotlinx.coroutines.launch

class AgeVerificationResultListener(private val fragment: VelraLixProductDetailFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            // 年齢確認の結果
            "REQUEST_KEY_AGE_VERIFICATION" -> {
                // A missing key reads as false. When neither flag is set, nothing happens.
                if (result.getBoolean("RESULT_OK", false)) {
                    with(fragment.viewModel) { launch { ProductDetailSuspendLambda() } }
                } else if (result.getBoolean("UN_VERIFIED_RESULT_REGISTER", false)) {
                    // The caller gets RESULT_OK with the register-date-of-birth extra set to true,
                    // and then the activity finishes.
                    fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_RESULT_REGISTER_DATE_OF_BIRTH", true))
                    fragment.activity?.finish()
                }
            }
        }
    }
}
