package jp.bravovel.calbeza.util.helper

/**
 * QrCodeリーダー結果チェックするクラス
 */
object ReadQrCodeCheckHelper {
    /**
     * 半角英数字のみチェックする関数
     *
     * @param str 対象の文字列
     */
    fun isValidAlphaNumOnly(str: String): Boolean {
        return str.isNotEmpty() && Regex("[0-9a-zA-Z]+").matches(str)
    }

    /**
     * POSA カードとして有効なコードか、フォーマットチェックするメソッド
     *
     * @return 有効な場合: true，無効な場合: false
     */
    fun isValidPosaCode(str: String): Boolean {
        // Exactly 16 ASCII letters or digits; empty, full-width or other characters fail.
        return isValidAlphaNumOnly(str) && str.length == 16
    }
}
