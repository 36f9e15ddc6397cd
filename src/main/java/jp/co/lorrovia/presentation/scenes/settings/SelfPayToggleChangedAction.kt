/*
 * Handles the self-pay switch: it logs an on or off analytics event matching the new state, then
 * stores that state in the view model's selfPayToggle.
 */
package jp.co.lorrovia.presentation.scenes.settings

internal class SelfPayToggleChangedAction(val fragment: SettingsFragment): (SettingsFragment.SwitchItem, Boolean) -> Unit {
    override fun invoke(item: SettingsFragment.SwitchItem, isChecked: Boolean) {
        // Firebase Analytics イベント送信
        val itemId = when (isChecked) {
            true -> "settings_selfpay_btn_on"
            else -> "settings_selfpay_btn_off"
        }

        fragment.logFirebaseEvent("select_content", "item_id", itemId)

        // 現在値のトグルではなく、明示的に切り替え後の値を渡す
        fragment.viewModel.selfPayToggle.set(isChecked)
    }
}
