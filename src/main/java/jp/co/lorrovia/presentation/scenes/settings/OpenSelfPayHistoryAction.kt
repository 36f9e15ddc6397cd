/*
 * Logs the self-pay history event, then starts SelfPayActivity with
 * EXTRA_NAVIGATE_TO_ORDER_HISTORY set to true.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity

internal class OpenSelfPayHistoryAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    /**
     * セルフペイ注文履歴
     */
    override fun invoke(item: SettingsFragment.MenuItem) {
        fragment.logFirebaseEvent("select_content", "item_id", "settings_selfpay_history")

        // requireActivity throws if the fragment is detached, so this assumes the tap came from an
        // attached screen.
        val context = fragment.requireActivity()
        val intent = Intent(context, SelfPayActivity::class.java)
            .putExtra("EXTRA_NAVIGATE_TO_ORDER_HISTORY", true)

        context.startActivity(intent)
    }
}
