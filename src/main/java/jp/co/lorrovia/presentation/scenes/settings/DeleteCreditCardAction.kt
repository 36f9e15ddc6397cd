package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.presentation.scenes.showUnknownErrorDialog

internal class DeleteCreditCardAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem2) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem2) {
        // Firebase Analytics イベント送信
        fragment.logFirebaseEvent("select_content", "item_id", "settings_delete_creditcard")

        // Any exception thrown by deleteCreditCard is caught here and shown as a generic error
        // dialog.
        runCatching { fragment.viewModel.deleteCreditCard() }.exceptionOrNull()?.let {
            fragment.showUnknownErrorDialog()
        }
    }
}
