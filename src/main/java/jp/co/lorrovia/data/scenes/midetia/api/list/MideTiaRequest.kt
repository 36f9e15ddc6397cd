package jp.co.lorrovia.data.scenes.midetia.api.list

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * REQ_PARAM of the member's receipt stamp list: the point card ID, zero-filled to 20 digits.
 */
class MideTiaRequest(

    @SerializedName("PONTA_ID")
    @Expose
    private val pointCardId: String,

    ) : JsonBean()
