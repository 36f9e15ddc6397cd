/*
 * Coupon response that Gson fills from uppercase JSON keys and that exposes some of those fields
 * through the CouponBarcodeInfo properties. The fields start out null, except appliKind, and
 * deserialization sets them. Each property getter reads its field live, so it reflects the most
 * recently parsed value.
 */
package coupon

import app.coupon.state.CouponBarcodeInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse

class CouponResponse : CouponMessageResponse(), CouponBarcodeInfo {

    @Expose
    @SerializedName("SEND_TIME")
    private var sendTime: String? = null

    @Expose
    @SerializedName("DEAL_ID")
    private var dealId: String? = null

    @Expose
    @SerializedName("REQUEST_RESULT")
    private var requestResult: String? = null

    @Expose
    @SerializedName("COUPON_CODE")
    private var couponCode: String? = null

    @Expose
    @SerializedName("EXECUTE_AT")
    private var executeAt: String? = null

    @Expose
    @SerializedName("AVAILABLE_POINT")
    private var availablePoint: String? = null

    /**
     * Stays "01" when the JSON has no APPLI_KIND key, because Gson builds the object with the
     * no-arg constructor and overwrites only keys that are present.
     */
    @Expose
    @SerializedName("APPLI_KIND")
    private var appliKind: String = "01"

    @Expose
    @SerializedName("AVAILABLE_PONT_SIGN")
    private var availablePontSign: String? = null

    @Expose
    @SerializedName("REQUEST_NO")
    private var requestNo: String? = null

    @Expose
    @SerializedName("LAWSON_ID")
    private var lawsonId: String? = null

    @Expose
    @SerializedName("MEMBER_ID")
    private var memberId: String? = null

    /**
     * Property mapping: name reads AVAILABLE_POINT, barcode EXECUTE_AT, code AVAILABLE_PONT_SIGN,
     * description DEAL_ID, category REQUEST_NO and endDate COUPON_CODE.
     */
    override val name: String? get() = availablePoint

    override val barcode: String? get() = executeAt

    override val code: String? get() = availablePontSign

    override val description: String? get() = dealId

    override val category: String? get() = requestNo

    override val endDate: String? get() = couponCode

    companion object
}
