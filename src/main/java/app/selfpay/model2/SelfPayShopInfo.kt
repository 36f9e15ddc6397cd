/*
 * Payload extending SelfPayBase that Gson maps to the SHOP_CODE and LID_SYS keys; both values are
 * private and non-null.
 */
package app.selfpay.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

class SelfPayShopInfo(
    @SerializedName("SHOP_CODE")
    @Expose
    private val shopCode: String,
    @SerializedName("LID_SYS")
    @Expose
    private val cytaNix: String
) : SelfPayBase()
