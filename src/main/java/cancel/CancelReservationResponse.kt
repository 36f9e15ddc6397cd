package cancel

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse

/**
 * ＜店舗受取＞
 * 予約取消のレスポンス。reservationTime is a yyyyMMddHHmmss string and may be null.
 */
class CancelReservationResponse : VelraLixResponse() {

    /**
     * 日時
     */
    @Expose
    @SerializedName("RESERVATION_TIME")
    val reservationTime: String? = null

    override val responseData: ErrorBody
        get() = this
}
