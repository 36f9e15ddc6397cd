package coupon.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponRequest

/** 会員情報を持つクーポン系APIのリクエストパラメータ */
class MemberProfileRequest(
        @SerializedName("LAWSON_ID")
        @Expose
        private val lawsonId: String,
        @SerializedName("KAI_ID")
        @Expose
        private val kaiId: String,
        @SerializedName("BIRTH_DAY")
        @Expose
        private val birthday: String,
        @SerializedName("SEX")
        @Expose
        private val sex: String
) : CouponRequest()
