/*
 * Gson-filled coupon check result that also serves as a CouponSummary. Its seven summary
 * properties are plain getters over private response fields, so the summary view changes only when
 * Gson fills those fields. A caller reads name, code or caution from one parsed response with no
 * extra mapping step.
 */
package coupon.response

import app.coupon.state.CouponSummary
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse

class CouponCheckResponse : CouponMessageResponse(), CouponSummary {

    /**
     * Gson builds this class through its no-arg constructor, so "01" stays when a response omits
     * APPLI_KIND.
     */
    @Expose
    @SerializedName("APPLI_KIND")
    private var appliKind: String = "01"

    @Expose
    @SerializedName("DEAL_ID")
    private var dealId: String? = null

    @Expose
    @SerializedName("EXECUTE_AT")
    private var executeAt: String? = null

    @Expose
    @SerializedName("RESERVE_LIMIT_AT")
    private var reserveLimitAt: String? = null

    @Expose
    @SerializedName("AVAILABLE_PONT_SIGN")
    private var availablePontSign: String? = null // 符号

    @Expose
    @SerializedName("AVAILABLE_POINT")
    private var availablePoint: String? = null // 可能ポイント数

    /**
     * A missing or null USE_POINT leaves 0, and caution then returns 0.
     */
    @Expose
    @SerializedName("USE_POINT")
    private var usePoint: Int = 0              // 利用ポイント数

    @Expose
    @SerializedName("REQUEST_NO")
    private var requestNo: String? = null      // リクエスト番号

    @Expose
    @SerializedName("REQUEST_RESULT")
    private var requestResult: String? = null  // リクエスト結果

    /**
     * These six keys match CouponCheckRequest field for field.
     */
    @Expose
    @SerializedName("LAWSON_ID")
    private var lawsonId: String? = null

    @Expose
    @SerializedName("MEMBER_ID")
    private var memberId: String? = null

    @Expose
    @SerializedName("COUPON_CODE")
    private var couponCode: String? = null      // クーポンコード

    @Expose
    @SerializedName("BIRTHDAY")
    private var birthday: String? = null        // 誕生日

    @Expose
    @SerializedName("LAWSON_CARD_FLG")
    private var lawsonCardFlg: String? = null

    @Expose
    @SerializedName("CASH_CREDIT_FLG")
    private var cashCreditFlg: String? = null

    /**
     * name is read from AVAILABLE_POINT, so a response without that key yields a null name.
     */
    override val name: String? get() {
        return this.availablePoint
    }

    /**
     * imageUrl is read from EXECUTE_AT; code comes from AVAILABLE_PONT_SIGN.
     */
    override val imageUrl: String? get() {
        return this.executeAt
    }

    override val code: String? get() {
        return this.availablePontSign
    }

    override val caution: Int get() {
        return this.usePoint
    }

    /**
     * description is read from DEAL_ID, category from REQUEST_NO and priority from
     * RESERVE_LIMIT_AT.
     */
    override val description: String? get() {
        return this.dealId
    }

    override val category: String? get() {
        return this.requestNo
    }

    override val priority: String? get() {
        return this.reserveLimitAt
    }

    companion object
}
