/*
 * Handles the edit-credit-card menu tap: it logs analytics, then starts the view model's barcode
 * fetch.
 */
package jp.co.lorrovia.presentation.scenes.settings


internal class EditCreditCardAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(item: SettingsFragment.MenuItem) {
        // Firebase Analytics イベント送信
        fragment.logFirebaseEvent("select_content", "item_id", "settings_edit_creditcard")

        // Exceptions thrown by the call become the generic error dialog instead of escaping.
        runCatching { fragment.viewModel.fetchBarcode() }.exceptionOrNull()?.let {
            fragment.showUnknownErrorDialog()
        }
    }
}
