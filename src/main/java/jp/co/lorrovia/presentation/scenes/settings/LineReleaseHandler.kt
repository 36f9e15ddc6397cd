/*
 * Runs once a LINE unlink completes: it logs line_link_release with LineReleaseAnalyticsLogger,
 * then shows the unlink success string through the fragment's showMessageDialog.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R

internal class LineReleaseHandler(private val fragment: SettingsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.logFirebaseEventWithBuilder("line_link_release", LineReleaseAnalyticsLogger)

        fragment.showMessageDialog(message = fragment.getString(R.string.settings_unlink_id_to_line_success))
    }
}
