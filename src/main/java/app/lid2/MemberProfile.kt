/*
 * Adapts a member response to the PointDetail contract by mapping its raw Gson fields onto that
 * interface's properties. Dates are parsed on every read by DateHolder.DateTimeUtils.parseDateTime
 * and are never cached.
 */
package app.lid2

import app.error.ErrorBody
import clickcollect.PaymentMethod
import clickcollect.PointDetail
import clickcollect.PointResultWithCode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse
import jp.co.lorrovia.utils.DateHolder

class MemberProfile : VelraLixResponse(), PointDetail {

    /** 生年月日 */
    @SerializedName("BIRTH_DATE")
    @Expose
    private var birthDateRaw: String? = null


    /** 仮名 */
    @SerializedName("KANA_NAME_MEI")
    @Expose
    private var kanaFirstName: String? = null


    /** 仮名 */
    @SerializedName("KANA_NAME_SEI")
    @Expose
    private var kanaLastName: String? = null


    /** 直前の決済状態 */
    @SerializedName("LAST_PAYMENT_TYPE")
    @Expose
    private var lastPaymentTypeRaw: String? = null


    /** 電話番号 */
    @SerializedName("TEL_NO")
    @Expose
    private var phoneNumber: String? = null


    /** トランザクションID */
    @SerializedName("TRADE_ID")
    @Expose
    private var tradeId: Long = 0


    /** 取引開始日時 */
    @SerializedName("START_DATE")
    @Expose
    private var tradeStartDateRaw: String? = null


    /**
     * 電話番号を取得
     *
     * @return 電話番号
     */
    override val title: String? get() {
        return phoneNumber
    }

    /**
     * カナ姓を取得
     *
     * @return カナ姓
     */
    override val subtitle: String? get() {
        return kanaLastName
    }

    /**
     * 生年月日から20歳以上か判定する
     *
     * @param now 現在時間
     */
    override fun isExpiredAt(now: OffsetDateTime): Boolean {
        // True only when birthDateRaw parses as yyyyMMdd and at least 20 whole years lie between
        // that date and now. For example, a birth date one day short of its twentieth anniversary
        // gives 19 whole years, so the result is false. The string is parsed twice: once for the
        // null check and once for the year count.
        return DateHolder.DateTimeUtils.parseDateTime(birthDateRaw, "yyyyMMdd", false) != null &&
            ChronoUnit.YEARS.between(DateHolder.DateTimeUtils.parseDateTime(birthDateRaw, "yyyyMMdd", false), now) >= 20
    }

    /** 生年月日が解釈できるか判定する */
    override val isActive: Boolean get() {
        return DateHolder.DateTimeUtils.parseDateTime(birthDateRaw, "yyyyMMdd", false) != null
    }

    /**
     * 直前の決済種別を取得する
     *
     * @return 決済種別
     */
    override val status: PaymentMethod? get() {
        // Null when LAST_PAYMENT_TYPE was not sent; otherwise it is the value
        // PaymentMethod.fromCode returns for that code.
        return lastPaymentTypeRaw?.let { raw -> PaymentMethod.fromCode(raw) }
    }

    /**
     * カナ名を取得する
     *
     * @return カナ名
     */
    override val description: String? get() {
        return kanaFirstName
    }


    /**
     * A resultCode of 1, 9 or 99 wraps this object in a success, cancel or error result. Any other
     * code gives null, so the elvis operator returns the profile itself as the ErrorBody.
     */
    override val responseData: ErrorBody get() =
        when (resultCode) {
            1 -> PointResultWithCode.SuccessResult(this)
            9 -> PointResultWithCode.CancelResult(this)
            99 -> PointResultWithCode.ErrorResult(this)
            else -> null
        } ?: this

    /**
     * 取引開始日時の取得
     *
     * @return 取引開始日時
     */
    override val expiresAt: OffsetDateTime? get() {
        return DateHolder.DateTimeUtils.parseDateTime(this.tradeStartDateRaw, "yyyyMMddHHmmss", true)
    }

    /** トランザクションIDを取得 */
    override val amount: Long get() {
        return tradeId
    }
}
