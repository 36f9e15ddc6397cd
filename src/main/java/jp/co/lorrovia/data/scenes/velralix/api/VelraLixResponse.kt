/*
 * Gson-mapped base for API responses: RESULT and ERROR_MESSAGE are read into private fields and
 * exposed through the ErrorBody properties, while subclasses supply the success payload.
 */
package jp.co.lorrovia.data.scenes.velralix.api

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * クリック＆コレクトレスポンスの抽象クラス。
 */
abstract class VelraLixResponse : ErrorBody {

    @SerializedName("RESULT")
    @Expose
    private var result: Int = 0

    @SerializedName("ERROR_MESSAGE")
    @Expose
    private var message: String? = null

    /**
     * 成功時のレスポンスデータを取得。
     *
     * @return 成功時のレスポンスデータ
     */
    abstract val responseData: ErrorBody

    /**
     * 実行結果コードを取得。
     *
     * @return 実行結果コード
     */
    final override val resultCode: Int get() {
        return result
    }

    /**
     * APIが成功したかどうか。
     *
     * @return リクエスト成功の場合はtrue
     */
    fun isSuccess(): Boolean {
        // Only a result of 0 counts as success; any other code, for example 5, returns false.
        return result == 0
    }

    /**
     * エラーメッセージを取得。
     *
     * @return エラーメッセージ
     */
    final override val errorMessage: String? get() {
        return message
    }

    /**
     * APIの実行結果コードを文字列で取得。
     *
     * @return 実行結果コード
     */
    final override val resultCodeString: String get() {
        // A result of 12 gives "12".
        return result.toString() + ""
    }

    companion object StaticHolder {}
}
