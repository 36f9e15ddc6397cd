/*
 * Routes one click to one of three screens, chosen by type, and casts target to that screen's
 * class. Type 0 starts a reload on a LoginActivity's view model. Type 1 logs events and navigates
 * a LoginMenuFragment to the license agreement screen. Any other type runs the license terms step
 * on a RegisterMemberLicenseAgreementFragment's view model.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.navigateTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * target must match the class that type selects, otherwise the cast in onClick throws a
 * ClassCastException.
 */
class RegisterClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val viewModel = (target as LoginActivity).loginViewModel
                // Set here on the click thread before launch; loginCoroutine posts false when it
                // finishes.
                viewModel.imageLoading.value = true
                // Runs the reload on the IO dispatcher, which is why loginCoroutine reports with
                // postValue.
                viewModel.launch(Dispatchers.IO) { loginCoroutine(viewModel) }
            }
            1 -> {
                val fragment = target as LoginMenuFragment
                fragment.logFirebaseEvent("select_content", "item_id", "regist_btn")
                fragment.logScreenEvent("login_first_regist_tap")
                val navController = fragment.navController
                // Missing arguments or a missing key both give false, and the value is passed on
                // to the next screen under the same key.
                val isModal = fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
                fragment.navigateTo(
                    navController,
                    R.id.loginMenuFragment,
                    R.id.action_loginMenuFragment_to_registerMemberLicenseAgreementFragment,
                    bundleOf("ARGS_KEY_MODE_MODAL" to isModal)
                )
            }
            else -> {
                val viewModel = (target as RegisterMemberLicenseAgreementFragment).viewModel
                viewModel.viewModelScope.launch { viewModel.doLicenseTerms() }
            }
        }
    }
}
