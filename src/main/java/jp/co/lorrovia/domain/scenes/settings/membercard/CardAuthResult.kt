/*
 * Models a card authentication outcome as one of three cases that share a message; only Available
 * adds a high-balance caution and the time it was produced.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard

import android.net.Uri
import java.util.Date
import java.util.concurrent.TimeUnit

sealed class CardAuthResult {

    abstract val message: String?

    /**
     * 汎用エラー
     */
    data class Error(
        val resultCode: String?,
        override val message: String?
    ) : CardAuthResult()

    data class Available(
        val resultCode: String?,
        override val message: String?,
        val highBalanceCaution: String?,
        val highBalanceCautionUri: Uri?,
        /**
         * この認証結果が生成された日時
         */
        val authenticatedAt: Date
    ) : CardAuthResult() {
        // Nothing here compares VALIDITY_MILLIS, which is 1,800,000 ms, with authenticatedAt.
        companion object {
            val DEFAULT_STATUS = 0
            /**
             * 有効期限は30分とする
             */
            val VALIDITY_MILLIS = TimeUnit.MINUTES.toMillis(30)
        }
    }

    data class SettingRequired(
        val resultCode: String?,
        override val message: String?
    ) : CardAuthResult()
}
