/*
 * Extends ResultResponse with profile values read from JSON. Every setter is private, so outside
 * code can only read these values, and Gson fills them by reflection.
 */
package app.point.member

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.point.ResultResponse

class PointMemberProfile : ResultResponse() {
    @Expose
    @SerializedName("BIRTHDAY")
    var birthday: String? = null
        private set


    @Expose
    @SerializedName("LAWSON_CARD_FLG")
    var lawsonCardFlg: String? = null
        private set

    /**
     * The type is a nullable Int, so a missing key leaves null rather than zero.
     */
    @Expose
    @SerializedName("RIYO_KANO_POINT_CNT")
    var riyoKanoPointCnt: Int? = null
        private set

    @Expose
    @SerializedName("RIYO_KANO_POINT_FUGO")
    var riyoKanoPointFugo: String? = null
        private set


    @Expose
    @SerializedName("CASH_CREDIT_FLG")
    var cashCreditFlg: String? = null
        private set

   @Expose
    @SerializedName("SEX")
    var sex: String? = null
        private set
}
