package jp.co.lorrovia.utils

/**
 * ログユーティリティクラス
 */
object Logger {
    /**
     * ログ出力用のメソッド. 現在日時を取得する.
     *
     * @param logMessage ログとして出力したい文言
     * @param args 任意な文言
     */
    fun log(logMessage: String, vararg args: String) {
        val now = DateHolder.DateTimeUtils.getCalendar().time
    }
}
