/*
 * Builds a SelfPayBase request that Gson serializes with its single cytaNix value under the
 * LID_SYS key.
 */
package app.selfpay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

internal class SelfPayLidRequest(
    @Expose
    @SerializedName("LID_SYS")
    private val cytaNix: String): SelfPayBase()
