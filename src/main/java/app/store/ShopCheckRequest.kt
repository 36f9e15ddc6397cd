/*
 * Request body carrying one shop code, written as shop_code when Gson serializes it.
 */
package app.store

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopCheckRequest(
    @SerializedName("shop_code")
    @Expose
    private val shopCode: String
):JsonBean()
