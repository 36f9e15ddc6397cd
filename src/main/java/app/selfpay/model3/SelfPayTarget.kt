/*
 * Self-pay model carrying one exposed TARGET string, on top of SelfPayBase.
 */
package app.selfpay.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

class SelfPayTarget(
    @SerializedName("TARGET")
    @Expose
    private val target: String
) : SelfPayBase()
