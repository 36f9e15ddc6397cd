/*
 * Gson model of the liquor sales information response. It holds one optional nested block of
 * string fields, and the VelraLixResponse base supplies resultCode, which decides what
 * responseData exposes.
 */
package jp.co.lorrovia.data.scenes.velralix.api.alcoholsales

import app.error.ErrorBody
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import result.ResultBase

class LiquorSalesInformationResponse : VelraLixResponse() {

    @Expose
    @SerializedName("LIQUOR_SALES_INFORMATION")
    var liquorSalesInformation: LiquorSalesInformation? = null
        /**
         * Outside code can read but not assign these values, so they only ever hold what came from
         * the JSON.
         */
        private set

    /**
     * Every field is nullable and stays null when its key is absent; dates and deadlines are kept
     * as raw strings with no parsing here.
     */
    class LiquorSalesInformation {
        @Expose
        @SerializedName("SHOP_NAME")
        var shopName: String? = null
            private set
        @Expose
        @SerializedName("MANAGER_NAME")
        var managerName: String? = null
            private set
        @Expose
        @SerializedName("IMPLEMENTING_AGENCY")
        var implementingAgency: String? = null
            private set
        @Expose
        @SerializedName("ATTENDANCE_DEADLINE")
        var attendanceDeadLine: String? = null
            private set
        @Expose
        @SerializedName("DAY_OF_ATTENDANCE")
        var dayOfAttendance: String? = null
            private set
        @Expose
        @SerializedName("ADDRESS")
        var address: String? = null
            private set
    }

    /**
     * A resultCode of 99 wraps this in ResultWrapper and 9 in ResultCopy; any other code returns
     * the response itself.
     */
    override val responseData: ErrorBody
        get() = when (resultCode) {
            99 -> ResultBase.ResultWrapper(this)
            9 -> ResultBase.ResultCopy(this)
            else -> null
        } ?: this
}
