/*
 * Holds the result code and error message that Gson fills from the RESULT and ERROR_MESSAGE keys;
 * private setters keep other code from changing them.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.error.ErrorBody

/**
 * セルフペイリクエスト共通のレスポンス
 */
abstract class SelfPayResponse: ErrorBody {

    companion object Constants {
        const val RESULT_SUCCESS = 0
    }

    /**
     * 結果 文字列表現
     */
    final override val resultCodeString: String
        get() = resultCode.toString()

    /**
     * 結果コード
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RESULT")
    final override var resultCode: Int = 0
        private set

    /**
     * エラーメッセージ
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ERROR_MESSAGE")
    final override var errorMessage: String? = null
        private set

    /**
     * 成功の有無
     *
     * @return 成功ならtrue 失敗ならfalse
     */
    fun isSuccess(): Boolean {
        // Returns true only when resultCode is 0, so any other code, positive or negative, counts
        // as failure.
        return resultCode == RESULT_SUCCESS
    }
}
