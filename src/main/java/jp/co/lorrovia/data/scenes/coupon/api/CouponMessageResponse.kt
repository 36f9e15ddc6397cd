/*
 * Base for Gson-parsed coupon responses that carry a MESSAGE_STATUS code and an optional
 * ERROR_MESSAGE. It exposes the status through ErrorBody as a string and classifies it with
 * toResult.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.error.ErrorBody

abstract class CouponMessageResponse : ErrorBody {

    @Expose
    @SerializedName("ERROR_MESSAGE")
    final override var errorMessage: String? = null
        private set

    @Expose
    @SerializedName("MESSAGE_STATUS")
    private var messageStatus: String? = null

    /**
     * True only for "00", which toResult does not list, so such a response maps to UnknownStatus
     * there.
     */
    val isSuccess get(): Boolean = "00" == messageStatus

    final override val resultCodeString: String get() = messageStatus.orEmpty()

    /**
     * Reading this always throws. Callers needing the code must use resultCodeString, which is
     * empty when no status was received.
     */
    final override val resultCode: Int get() {
        throw IllegalAccessException("クーポンのレスポンスコードは文字列のまま扱う")
    }

    /**
     * メッセージの種類を列挙する。
     */
    sealed class MessageStatusResult {
        /** 該当しないステータス */
        object UnknownStatus : MessageStatusResult()

        /** 正常終了（メッセージなし） */
        object SuccessStatus : MessageStatusResult()

        /** メッセージあり（正常終了） */
        class MessageStatus(val message: String) : MessageStatusResult()

        /** メッセージあり（異常終了） */
        class FailureStatus(val message: String) : MessageStatusResult()

        /** 提供終了判定 */
        object UnavailableStatus : MessageStatusResult()
    }

    fun toResult(): MessageStatusResult {
        // A null status returns UnknownStatus before matching. For example, "12" with message "x"
        // gives MessageStatus("x"), "15" gives UnavailableStatus, and unlisted codes fall to
        // UnknownStatus.
        return when (messageStatus ?: return MessageStatusResult.UnknownStatus) {
            // 包括的な異常系
            "01", "02", "09", "11" -> MessageStatusResult.FailureStatus(errorMessage.orEmpty())
            "12" -> MessageStatusResult.MessageStatus(errorMessage.orEmpty())
            // 正常系
            "03", "04", "13", "99" -> MessageStatusResult.SuccessStatus
            "05", "15" -> MessageStatusResult.UnavailableStatus
            else -> MessageStatusResult.UnknownStatus
        }
    }

    companion object
}
