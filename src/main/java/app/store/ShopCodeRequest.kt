/*
 * Request body holding a single shop code, serialized by Gson under the key shop_code.
 */
package app.store

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopCodeRequest(
    @SerializedName("shop_code")
    @Expose
    private val shopCode: String
):JsonBean()
