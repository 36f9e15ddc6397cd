/*
 * Gson request object for the liquor sales call, serialized as UID and SHOP_CODE.
 */
package jp.co.lorrovia.data.scenes.velralix.api.alcoholsales

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.auth.model.JsonBean

/**
 * Both arguments are String, so swapping uid and shopCode at a call site still compiles.
 */
class LiquorSalesRequest(
    @Expose
    @SerializedName("UID")
    private val uid: String,
    @Expose
    @SerializedName("SHOP_CODE")
    private val shopCode: String
) : JsonBean()
