/*
 * Holds the three shop identification values that Gson writes under LID_SYS, SHOP_CODE and
 * GROUP_ID; the fields are private, so they reach JSON only through serialization.
 */
package app.clickcollect.stock2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.auth.model.JsonBean

class ShopIdentity(
        @SerializedName("LID_SYS")
        @Expose
        private val cytaNix: String,

        @SerializedName("SHOP_CODE")
        @Expose
        private val shopCode: String,

        @SerializedName("GROUP_ID")
        @Expose
        private val groupId: String) : JsonBean()
