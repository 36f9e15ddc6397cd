/*
 * Holds the coupon reminder push settings that Gson fills from JSON, where a missing key leaves
 * its field null. Equality and hashing cover all five fields alike, so responses with the same
 * values compare equal and hash the same.
 */
package notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponRemindConfigResponse {
    /**
     * プッシュ通知のオンオフ状態
     */
    @SerializedName("push_onoff")
    @Expose
    val pushOnOff: String? = null

    /**
     * プッシュ通知のメッセージ
     */
    @SerializedName("message")
    @Expose
    val message: String? = null

    /**
     * お知らせ日
     */
    @SerializedName("day")
    @Expose
    val day: Int? = null

    /**
     * お知らせ起点日
     */
    @SerializedName("start")
    @Expose
    val start: String? = null

    /**
     * 前回からの間隔日
     */
    @SerializedName("interval")
    @Expose
    val interval: Int? = null

    /**
     * An empty response prints CouponRemindNotificationConfigResponse(pushOnOff=null,
     * message=null, day=null, start=null, interval=null).
     */
    override fun toString(): String {
        return "CouponRemindNotificationConfigResponse(" +
            "pushOnOff=$pushOnOff, " +
            "message=$message, " +
            "day=$day, " +
            "start=$start, " +
            "interval=$interval" +
            ")"
    }

    /**
     * Folds fields in declaration order with multiplier 31, a null counting as 0; with only day =
     * 3 set the hash is 3 * 31 * 31 = 2883.
     */
    override fun hashCode(): Int {
        var hash = pushOnOff?.hashCode() ?: 0
        hash = 31 * hash + (message?.hashCode() ?: 0)
        hash = 31 * hash + (day?.hashCode() ?: 0)
        hash = 31 * hash + (start?.hashCode() ?: 0)
        hash = 31 * hash + (interval?.hashCode() ?: 0)
        return hash
    }

    /**
     * Compares the same five fields as hashCode, so equal objects always get equal hashes; two
     * nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponRemindConfigResponse) return false
        if (pushOnOff != other.pushOnOff) return false
        if (message != other.message) return false
        if (day != other.day) return false
        if (start != other.start) return false
        if (interval != other.interval) return false
        return true
    }
}
