/*
 * Builds a request body by copying the constructor arguments into private fields that Gson
 * serializes as UID, GROUP_ID and SHOP_CODE; nothing else reads them.
 */
package app.data.shop

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MemberShopRequest(
    uid: String,
    groupId: String,
    shopCode: String, // 店舗コード
) : JsonBean() {

    @Expose
    @SerializedName("UID")
    private val uid
            : String = uid

    @Expose
    @SerializedName("GROUP_ID")
    private val groupId
            : String = groupId

    @Expose
    @SerializedName("SHOP_CODE")
    private val shopCode
            : String = shopCode
}
