/*
 * Logs the reservation-list analytics event, then starts VelraLixActivity through its createIntent
 * factory, targeting the velraLixReservationListFragment destination.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity

internal class OpenVelraLixHistoryAction(val fragment: SettingsFragment): (SettingsFragment.MenuItem) -> Unit {
    /**
     * クリックアンドコレクト予約一覧
     */
    override fun invoke(item: SettingsFragment.MenuItem) {
        // Firebase Analytics イベント送信
        fragment.logFirebaseEvent(
            "select_content",
            "item_id",
            "settings_sporder_history"
        )

        // requireActivity throws when detached; the same activity both builds the intent and
        // starts it.
        val context = fragment.requireActivity()
        val intent = VelraLixActivity.createIntent(
            context,
            R.id.velraLixReservationListFragment
        )
        context.startActivity(intent)
    }
}
