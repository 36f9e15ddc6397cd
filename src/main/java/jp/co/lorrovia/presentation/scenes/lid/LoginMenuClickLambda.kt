/*
 * Handles clicks on the login menu. A tap on the login button logs a select-content analytics
 * event, then navigates from the login menu to the login form.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.presentation.scenes.navigateTo
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

class LoginMenuClickLambda(private val fragment: LoginMenuFragment) : (Int) -> Unit {
    override fun invoke(viewId: Int) {
        // Any view ID other than the login button is ignored.
        when (viewId) {
            R.id.btnLogin -> {
                fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "login_btn")
                fragment.navigateTo(
                    fragment.navController,
                    R.id.loginMenuFragment,
                    R.id.action_loginMenuFragment_to_LoginFragment,
                    LoginFormFragment.ArgsFactory.createArguments(
                        modeModal = fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false,
                        isFromSettings = fragment.arguments?.getBoolean("ARGS_KEY_IS_FROM_SETTINGS", false) ?: false
                    )
                )
            }
        }
    }
}
