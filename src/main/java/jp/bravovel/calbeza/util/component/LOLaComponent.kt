/*
 * Persists a single completed flag: the component reads and writes it through a LOLa holder
 * injected by Koin, whose property is delegated to shared preferences with false passed as its
 * default.
 */
package jp.bravovel.calbeza.util.component

import android.content.SharedPreferences
import jp.bravovel.calbeza.util.extension.boolean
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ＬＯＬａ向けComponent
 *
 *
 * ＴＫＩＤ完了済みかのみを保持する
 */
class LOLaComponent : KoinComponent {

    /**
     * ＬＯＬａに関するデータ保持インスタンス
     */
    class LOLa(sharedPreferences: SharedPreferences) {

        /**
         * ＴＫＩＤ完了済みか
         */
        var completedTakeOver by sharedPreferences.boolean(false)
    }

    private val lolaInSharedPref: LOLa by inject()

    fun loadCompletedTakeOverFlg(): Boolean {
        return lolaInSharedPref.completedTakeOver
    }

    /**
     * ＴＫＩＤ完了フラグ保存
     *
     * @param flg 完了状態
     */
    fun saveCompletedTakeOverFlg(flg: Boolean) {
        AppLogger.d("save CompletedTakeOverFlg: $flg")
        // Logged before the write, so every save leaves a debug line even when the value does not
        // change.
        lolaInSharedPref.completedTakeOver = flg
    }
}
