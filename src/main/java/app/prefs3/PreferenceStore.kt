/*
 * Declares reading StatusFlags and setting nullable checked and enabled flags.
 */
package app.prefs3

import app.session.StatusFlags

interface PreferenceStore {
    fun get(): StatusFlags
    fun setChecked(checked: Boolean?)
    fun setEnabled(enabled: Boolean?)
    fun isEnabled(): Boolean
}
