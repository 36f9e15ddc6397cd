package app.data.shop

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * There are no getters; the values live only in the annotated private fields.
 */
class MemberShopRequest(
    uid: String,
    groupId: String,
    shopCode: String, // 店舗コード
) : JsonBean() {

    @a_2
    @c("UID")
    private val uid
            : String = uid

    @a_2
    @c("GROUP_ID")
    private val groupId
            : String = groupId

    @a_2
    @c("SHOP_CODE")
    private val shopCode
            : String = shopCode
}
