/*
 * Handles the tap that moves from the license agreement screen to the register menu. It forwards
 * the fragment's modal flag and picks the navigation action that matches whichever of the two
 * agreement destinations is current. It then logs a select-content analytics event and a screen
 * event.
 */
package jp.co.lorrovia.presentation.scenes.lid

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.google.firebase.analytics.FirebaseAnalytics

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.navigateTo

class NavigateToRegisterMenuAction(private val fragment: RegisterMemberLicenseAgreementFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // With no view, nothing happens, not even logging.
        fragment.view?.run {
            // A missing argument bundle or key falls back to false.
            val isModal = fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL") ?: false
            val bundle = bundleOf("ARGS_KEY_MODE_MODAL" to isModal)
            // If the current destination is neither agreement screen, no navigation happens, but
            // the events below are still logged.
            when (this@run.findNavController().currentDestination?.id) {
                R.id.registerMemberLicenseAgreementFragment -> {
                    fragment.navigateTo(
                        this@run.findNavController(),
                        R.id.registerMemberLicenseAgreementFragment,
                        R.id.action_registerMemberLicenseAgreementFragment_to_registerMenuFragment,
                        bundle
                    )
                }
                R.id.registerMemberLicenseAgreementFragmentBegin -> {
                    fragment.navigateTo(
                        this@run.findNavController(),
                        R.id.registerMemberLicenseAgreementFragmentBegin,
                        R.id.action_registerMemberLicenseAgreementFragmentBegin_to_registerMenuFragment,
                        bundle
                    )
                }
            }
            fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "lawsonid_rule")
            fragment.logScreenEvent("lawsonid_rule_tap")
        }
    }
}
