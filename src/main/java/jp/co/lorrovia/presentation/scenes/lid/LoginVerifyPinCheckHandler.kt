/*
 * Acts on the PIN check result for the login verification screen. On Done, it either opens point
 * card selection, or finishes the activity with RESULT_OK after first navigating to the main
 * activity unless the screen is modal. An Adjust event is then tracked. Both failure results show
 * the returned message in a dialog, and only FailureOver attaches a DialogClickListener. Any other
 * result type does nothing.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.presentation.scenes.navigateTo
import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class LoginVerifyPinCheckHandler(private val fragment: LoginVerifyFragment) : (LoginViewModel.LogoutResult) -> Unit {
    
    override fun invoke(pinCheck: LoginViewModel.LogoutResult) {
        if (pinCheck is LoginViewModel.LogoutResult.Done) {
            // A missing arguments bundle counts as false, so card selection can only follow a form
            // login.
            val formLogin = fragment.arguments?.getBoolean("ARGS_KEY_FORM_LOGIN", false) == true
            // Card selection is shown only when at least one card value is stored
            val shouldStartPointCardSelect = formLogin &&
                    (!fragment.userDataModel.owner?.pointCardId.isNullOrEmpty() ||
                            !fragment.userDataModel.birthday?.pointCardId.isNullOrEmpty())

            // For example, a form login where only birthday?.pointCardId is non-empty still goes
            // to card selection.
            if (shouldStartPointCardSelect) {
                // The modal flag is passed on to card selection, and a missing bundle gives false.
                fragment.navigateTo(
                    fragment.navController,
                    R.id.loginVerifyFragment,
                    R.id.action_loginVerifyFragment_to_pointCardSelectFragment,
                    PointCardSelectFragment.createArguments(
                        fragment.arguments?.getBoolean(
                            "ARGS_KEY_MODE_MODAL",
                            false
                        ) ?: false
                    )
                )
            } else {
                // In non-modal flows, meaning the flag is false or there is no bundle, the app
                // navigates to the main activity before the activity closes.
                if (fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) != true) {
                    fragment.navigateTo(
                        fragment.navController,
                        R.id.loginVerifyFragment,
                        R.id.action_global_mainActivity
                    )
                }

                // The activity finishes with RESULT_OK in both the modal and non-modal cases, so a
                // caller waiting for a result sees success.
                fragment.requireActivity().run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            // This is tracked for every Done result, whichever branch above was taken.
            Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
        } else if (pinCheck is LoginViewModel.LogoutResult.FailureContinue) {
            // A null message is shown as an empty string, and the dialog has an empty title.
            fragment.showMessageDialog("", pinCheck.msg ?: "")
        } else if (pinCheck is LoginViewModel.LogoutResult.FailureOver) {
            // Unlike FailureContinue, this dialog gets a click listener built with the fragment
            // and the value 1.
            fragment.showMessageDialog("", pinCheck.msg ?: "",
                    DialogClickListener(fragment, 1)
            )
        }
    }
}
