/*
 * Request body that carries lawsonId and the member ID under their uppercase JSON keys, built on
 * JsonBean.
 */
package app.mileage3

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MemberIdRequest(

    /** ローソンID */
    @SerializedName(value = "LAWSON_ID")
    @Expose
    private val lawsonId: String,

    /** 会員ID */
    @SerializedName("MEMBER_ID")
    @Expose
    private val memberId: String,

    ) : JsonBean()
