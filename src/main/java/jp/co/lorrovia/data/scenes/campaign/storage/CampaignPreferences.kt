/*
 * Stores a single boolean flag in a SecurePrefs store.
 */
package jp.co.lorrovia.data.scenes.campaign.storage

import android.content.Context
import app.datasource2.FlagSource
import javax.inject.Inject
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext

class CampaignPreferences @Inject constructor(@ApplicationContext context: Context) : FlagSource {

    /**
     * 公開ヘルパー関数
     */
    override suspend fun getFlag(): Boolean {
        // The comparison with true makes a missing or null stored value read as false.
        return prefs.getBoolean(KEY_FLAG) == true
    }

    override suspend fun setFlag(value: Boolean) {
        prefs.putBoolean(KEY_FLAG, value)
    }

    /**
     * プライベートヘルパー変数
     */
    private val prefs: SecurePrefs = SecurePrefs(context, "C4A8411C-C40D-400B-9D74-15F9DF6968F2")

    /**
     * プライベートヘルパー定数
     */
    companion object {
        private const val KEY_FLAG = "a"
    }

}
