/*
 * Handles clicks on the update dialogs shown during splash. In mode 0, the two-button prompt, the
 * positive button opens the update page, the negative button sets the view model's error flag, and
 * any other button is ignored. In every other mode, any click opens the update page.
 */
package jp.co.lorrovia.presentation.scenes.splash

import android.content.DialogInterface
import app.content.CampaignContent

class UpdateDialogClickListener(
    private val fragment: SplashFragment,
    private val appUpdateInfo: CampaignContent,
    private val which: Int
) : DialogInterface.OnClickListener {

    private fun showErrorDialog() {
        fragment.viewModel.errorFlag.value = true
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The constructor's which holds the mode and is distinct from the clicked button passed in
        // as a parameter.
        when (this.which) {
            0 -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        SplashFragment.handleUpdateAction(fragment, appUpdateInfo)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        showErrorDialog()
                    }

                    else -> {
                        // ignore
                    }
                }
            }

            else -> {
                SplashFragment.handleUpdateAction(fragment, appUpdateInfo)
            }
        }
    }
}
