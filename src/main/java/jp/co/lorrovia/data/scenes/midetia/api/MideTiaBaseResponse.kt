package jp.co.lorrovia.data.scenes.midetia.api

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * レシートスタンプベースレスポンス クラス
 */
abstract class MideTiaBaseResponse: ResponseTextHolder() {

    /**
     * 結果
     */
    @SerializedName("RESULT")
    @Expose
    var result: String? = null

    /**
     * 成功判定
     */
    val isSuccess: Boolean
        get() = result.let { it == "00" }

    /**
     * An empty companion lets MideTiaBaseResponse.Companion extension members be declared
     * elsewhere.
     */
    companion object
}
