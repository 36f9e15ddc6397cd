/*
 * Menu action whose invocation throws NullPointerException for every item.
 */
package jp.co.lorrovia.presentation.scenes.settings

internal class ThrowingAction : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(it: SettingsFragment.MenuItem) {
        throw NullPointerException()
    }
}
