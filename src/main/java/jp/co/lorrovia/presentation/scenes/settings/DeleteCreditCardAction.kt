/*
 * Handles the delete-credit-card menu tap: it logs analytics, then starts the view model's
 * card-number fetch.
 */
package jp.co.lorrovia.presentation.scenes.settings


internal class DeleteCreditCardAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        // Firebase Analytics イベント送信
        fragment.logFirebaseEvent("select_content", "item_id", "settings_delete_creditcard")

        // Only an exception thrown synchronously by the call is caught here, and it shows the
        // generic error dialog.
        runCatching { fragment.viewModel.fetchCardNumber() }.exceptionOrNull()?.let {
            fragment.showUnknownErrorDialog()
        }
    }
}
