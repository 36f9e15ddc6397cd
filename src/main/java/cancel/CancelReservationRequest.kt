package cancel

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ＜店舗受取＞
 * 予約取消のリクエスト
 */
class CancelReservationRequest(
    /**
     * 取引ID
     */
    @Expose @SerializedName("TRADE_ID") private val reservationId: Long
) : JsonBean()
