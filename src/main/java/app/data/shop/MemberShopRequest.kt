package app.data.shop

import app.auth.model.JsonBean
import d3.a_2
import d3.c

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
