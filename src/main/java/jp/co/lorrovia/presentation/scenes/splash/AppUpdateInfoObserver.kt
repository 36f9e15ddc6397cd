/*
 * Reacts to campaign content from the splash view model by showing an update prompt or a
 * maintenance notice, or by setting the view model's errorFlag. The first choice rests on
 * isSelected: true gives a two-button prompt. When isSelected is false, isExpanded picks between a
 * single-button update prompt and a maintenance notice. Whenever the flag a dialog needs
 * (isEnabled or isVisible) is false, errorFlag is set instead. Update prompts pass their clicks to
 * UpdateDialogClickListener, with mode 0 for the two-button prompt and 1 for the single-button
 * one.
 */
package jp.co.lorrovia.presentation.scenes.splash

import app.dialog4.LdiAlertDialog
import app.content.CampaignContent
import jp.co.lorrovia.android.R

/*
    アプリ更新情報を監視
 */
internal class AppUpdateInfoObserver(private val fragment: SplashFragment) : (CampaignContent) -> Unit {

    /**
     * For example, isSelected false, isExpanded false and isVisible true end in the maintenance
     * notice, whose button does nothing through NoOpDialogListener.
     */
    override fun invoke(appUpdateInfo: CampaignContent) {
        val flag = appUpdateInfo.isSelected
        if (!flag) {
            if (appUpdateInfo.isExpanded) {
                if (!appUpdateInfo.isEnabled) {
                    fragment.viewModel.errorFlag.value = true
                } else {
                    // When the fragment is detached, context is null, so no dialog appears and
                    // errorFlag is left untouched; a null description falls back to a string
                    // resource.
                    fragment.context?.let { context ->
                        LdiAlertDialog.showMessage(
                            context,
                            fragment.getString(R.string.dialog_title_app_update_info),
                            appUpdateInfo.description ?: fragment.getString(R.string.dialog_message_app_update),
                            UpdateDialogClickListener(fragment, appUpdateInfo, 1)
                        )
                    }
                }
            } else {
                if (!appUpdateInfo.isVisible) {
                    fragment.viewModel.errorFlag.value = true
                } else {
                    fragment.context?.let { context ->
                        LdiAlertDialog.showMessage(
                            context,
                            fragment.getString(R.string.dialog_title_app_maintenance),
                            appUpdateInfo.description ?: fragment.getString(R.string.dialog_message_app_maintenance),
                            NoOpDialogListener()
                        )
                    }
                }
            }
        } else {
            if (appUpdateInfo.isEnabled) {
                fragment.context?.let { context ->
                    LdiAlertDialog.showTwoButton(
                        context,
                        fragment.getString(R.string.dialog_title_app_update_info),
                        appUpdateInfo.description ?: fragment.getString(R.string.dialog_message_app_update),
                        fragment.getString(R.string.dialog_button_cancel_update_info),
                        UpdateDialogClickListener(fragment, appUpdateInfo, 0)
                    )
                }
            } else {
                fragment.viewModel.errorFlag.value = true
            }
        }
    }
}
