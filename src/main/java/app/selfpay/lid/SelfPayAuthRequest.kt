/*
 * Self-pay request body that adds LID_SYS and MODE fields to SelfPayBase. Both values are set once
 * through the constructor.
 */
package app.selfpay.lid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

internal class SelfPayAuthRequest(
    @SerializedName("LID_SYS") @Expose
    private val cytaNix: String,

    @SerializedName("MODE") @Expose
    private val mode: String
) : SelfPayBase() {
    companion object
}
