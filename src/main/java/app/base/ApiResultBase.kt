/*
 * Gson base whose RESULT text is lateinit, so reading it before it is set throws.
 */
package app.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 各レスポンス結果のベース
 */
abstract class ApiResultBase {

    /** 処理結果 */
    @SerializedName("RESULT")
    @Expose
    lateinit var result: String

    internal companion object Constants
}
