/*
 * Receives activity results for the registration menu, with callbackMode fixing how the untyped
 * result is read. Mode 0 expects a String and opens the d ACCOUNT connection page through the
 * fragment's webContentLauncher. Mode 1 and any other mode expect a Boolean and, on true, move
 * from the menu to the external-auth registration form, carrying the modal flag.
 */
package jp.co.lorrovia.presentation.scenes.lid

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.DAccountLoginWebViewParams
import jp.co.lorrovia.presentation.scenes.webview.OidcRelation

class RegisterMenuResultCallback(
    private val fragment: RegisterMenuFragment,
    private val callbackMode: Int
) : ActivityResultCallback<Any?> {

    /**
     * Each mode expects a specific result type: a String or null in mode 0, and a non-null Boolean
     * in the other modes.
     */
    override fun onActivityResult(result: Any?) {
        when (callbackMode) {
            0 -> {
                // Opens the d ACCOUNT connection in the web view
                if (result != null) {
                    val data = OidcRelation.DAccountConnect(result as String)
                    fragment.webContentLauncher.launch(
                        DAccountLoginWebViewParams(data)
                    )
                }
            }
            1 -> {
                // Ponta login result
                val success = result as Boolean
                // A false result leaves the menu showing, and no navigation happens.
                if (success) {
                    val navController = fragment.navController
                    val isModal = fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
                    // Both login results lead to the same destination; the modal flag is false
                    // when arguments are missing.
                    fragment.navigateTo(
                        navController,
                        R.id.registerMenuFragment,
                        R.id.action_registerMenuFragment_to_registerFormWithExternalAuthFragment,
                        bundleOf("ARGS_KEY_MODE_MODAL" to isModal)
                    )
                }
            }
            else -> {
                // d ACCOUNT login result
                val success = result as Boolean
                if (success) {
                    val navController = fragment.navController
                    val isModal = fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
                    fragment.navigateTo(
                        navController,
                        R.id.registerMenuFragment,
                        R.id.action_registerMenuFragment_to_registerFormWithExternalAuthFragment,
                        bundleOf("ARGS_KEY_MODE_MODAL" to isModal)
                    )
                }
            }
        }
    }
}
