/*
 * Request body with one shop code to look up, sent as shop_code when Gson serializes it.
 */
package app.store

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopLookupRequest(
    @SerializedName("shop_code")
    @Expose
    private val shopCode: String
) : JsonBean()
