/*
 * Handles the confirming click of dialogs shown by several login and registration fragments,
 * picking the reaction by an integer mode fixed at construction. Mode 0 reloads the login form's
 * logo, 1 navigates up from login verification, 2 empties registration form fields and reloads the
 * captcha, and any other value completes the two-step verification step. In that last mode the
 * view model's registerModel.loadState decides between opening point card selection with a Ponta
 * or DAccount title, and leaving the flow by finishing the activity with RESULT_OK. Each branch
 * casts the fragment to the type its mode expects.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.navigateTo
import app.captcha.base.LinkedAccountType

/**
 * clickMode must match the concrete fragment type, because each branch casts fragment to it; for
 * example LoginStateHandler builds this with mode 0 for a LoginFormFragment.
 */
class DialogClickListener(
    private val fragment: BaseSceneFragment,
    private val clickMode: Int
) : DialogInterface.OnClickListener {
    
    /**
     * The dialog and the button index which are not used; only clickMode selects the action.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (clickMode) {
            0 -> {
                // Login form fragment
                (fragment as LoginFormFragment).run {
                    viewModel.loadLogo(requireContext())
                }
            }
            1 -> {
                // Login verify fragment - navigate up
                (fragment as LoginVerifyFragment).run {
                    navController?.navigateUp()
                }
            }
            2 -> {
                // Register form fragment - clear fields
                (fragment as RegisterFormFragment).run {
                    // These three inputs are emptied before a new captcha image is requested, so
                    // the form shows blank values once the dialog closes.
                    binding.postalCodeField.textInputEditText.setText("")
                    binding.addressField.textInputEditText.setText("")
                    binding.firstNameKanaField.textInputEditText.setText("")
                    viewModel.loadCaptchaImage(requireContext())
                }
            }
            else -> {
                // Register two-step verification fragment
                (fragment as RegisterTwoStepVerificationFragment).run {
                    // Ponta and DAccount lead to point card selection; any other loadState, null
                    // included, takes the exit path further below.
                    when (fragment.viewModel.registerModel.loadState) {
                        LinkedAccountType.Ponta, LinkedAccountType.DAccount -> {
                            val viewModel = fragment.viewModel
                            val targetId: Int
                            val actionId: Int
                            val title: Int
                            
                            // The !! cannot throw here because this branch is entered only for
                            // Ponta or DAccount; both cases use the same target and action and
                            // differ only in the title string.
                            when (viewModel.registerModel.loadState!!) {
                                LinkedAccountType.Ponta -> {
                                    targetId = R.id.registerTwoFactorAuthFragment
                                    actionId = R.id.action_registerTwoFactorAuthFragment_to_lidDPointCardSelectionFragment
                                    title = R.string.lid_d_point_card_selection_ponta
                                }
                                LinkedAccountType.DAccount -> {
                                    targetId = R.id.registerTwoFactorAuthFragment
                                    actionId = R.id.action_registerTwoFactorAuthFragment_to_lidDPointCardSelectionFragment
                                    title = R.string.lid_d_point_card_selection_d_account
                                }
                                else -> {
                                    fragment.logFirebaseEvent("select_content", "item_id", "dialog_LIDcomplete_OK")
                                    fragment.logScreenEvent("dialog_LIDcomplete_OK")
                                    return
                                }
                            }
                            
                            // When the fragment has no view, findNavController is not called and
                            // null is passed to navigateWithTitle instead.
                            val navController = if (fragment.view != null) {
                                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                            } else {
                                null
                            }
                            
                            fragment.run {
                                // The modal flag is copied from this fragment's arguments into the
                                // next screen's bundle, defaulting to false when arguments are
                                // absent, so the next screen keeps the same modal or non-modal
                                // mode.
                                fragment.navigateWithTitle(
                                    navController,
                                    targetId,
                                    actionId,
                                    bundleOf("ARGS_KEY_MODE_MODAL" to (fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false)),
                                    title
                                )
                            }
                        }
                        else -> {
                            // Exit path for any loadState other than Ponta or DAccount: the
                            // registration event is logged before leaving.
                            logFirebaseEventWithBuilder("regist_lid") { param("content_type", "lid") }
                            
                            // Outside the modal flow, go back to the main activity first
                            if (!(fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false)) {
                                val navHostController = if (fragment.view != null) {
                                    Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                                } else {
                                    null
                                }
                                
                                fragment.navigateTo(
                                    navHostController,
                                    R.id.registerTwoFactorAuthFragment,
                                    R.id.action_global_mainActivity
                                )
                            }
                            
                            // The activity finishes in both
                            // modal and non-modal flows, after any navigation to the main
                            // activity.
                            fragment.requireActivity().run {
                                // RESULT_OK is set before finish() so the activity that started
                                // this one receives it.
                                setResult(android.app.Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                    
                    // Reached after either branch of the when above, so these two events are
                    // recorded both after opening point card selection and after finishing the
                    // activity.
                    logFirebaseEvent("select_content", "item_id", "dialog_LIDcomplete_OK")
                    fragment.logScreenEvent("dialog_LIDcomplete_OK")
                }
            }
        }
    }
}
