package app.selfpay.model3

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

/**
 * Holds one private value with no accessor; it is written only under the key TARGET.
 */
class SelfPayTarget(
    @c("TARGET")
    @a_2
    private val target: String
) : SelfPayBase()
