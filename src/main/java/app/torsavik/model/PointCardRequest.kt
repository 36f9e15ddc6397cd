/*
 * Request body that carries a LID, a point member id and a card type, each serialized by Gson
 * under its SerializedName key.
 */
package app.torsavik.model

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointCardRequest(lid: String, pointMemberId: String, pointCardType: String) : JsonBean() {
    @Expose
    @SerializedName("LID")
    private val lid: String = lid

    @Expose
    @SerializedName("PONTA_ID")
    private val pointMemberId: String = pointMemberId

    @Expose
    @SerializedName("KAI_KIND")
    private val pointCardType: String = pointCardType
}
