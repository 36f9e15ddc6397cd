package jp.co.lorrovia.presentation.scenes.mybox.top

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The one-time hint the my box top screen shows when no notice is pending.
 */
enum class MyBoxHint {
    /** No payment app is chosen yet: suggests setting one up. */
    AUTO_PAY_SETTING,
    DPOINT_SCHEME,
    DPOINT_SEVEN_NUMBER,
    DPOINT_DEFAULT_IMAGE,
    DPOINT_NOT_SCHEME,
    DPOINT_MAKECARD,
    RELOAD_DELETE,
    NOTIFICATION_GUIDE,
    FINISHED_DELIVERY_ORDER,
    /** Nothing to show. */
    NONE
}

/**
 * The notice the my box top screen has to show for a [MyBoxTopEvent].
 *
 * @param currentState which notice dialog is due
 * @param dPoint7Number the member's d POINT card number for the card registration dialog; empty
 * when unknown
 */
data class MyBoxNotice(
    val currentState: State,
    val dPoint7Number: String? = null,
) {
    sealed class State {
        /** Items are due to be deleted: the user reviews them before they go. */
        object RequiredDelete : State()

        /** The user has to confirm the deletion notice. */
        object RequiredCheck : State()

        /** No notice dialog. */
        object Nothing : State()
    }

    companion object {
        /**
         * DELETION asks the user to confirm the deletion notice; the other events show no notice
         * dialog here.
         */
        fun of(event: MyBoxTopEvent?, dPoint7Number: String? = null): MyBoxNotice = MyBoxNotice(
            when (event) {
                MyBoxTopEvent.DELETION -> State.RequiredCheck
                else -> State.Nothing
            },
            dPoint7Number
        )
    }
}

/**
 * The notice state of the screen with the notice it shows (null when there is none).
 */
data class MyBoxNoticeState(
    val noticeState: MyBoxTopEvent?,
    val myBoxNotice: MyBoxNotice?,
)

/**
 * A link opened from the member card: the d POINT app, or its store page when the app is missing.
 */
enum class DPointStoreLink(private val url: String) {
    DPOINT_APP("https://dpoint.docomo.ne.jp/app/applink/toStore.html?launch=dpointcard&storeid=100010");

    /**
     * Opens the link. Without any app to open it, nothing happens.
     */
    fun navigate(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No browser or d POINT app on the device
        }
    }
}

/**
 * The member's d POINT card number, for registering the card.
 */
data class DPointCardNumber(val number: String)

/**
 * A coupon shown as a barcode at the till.
 *
 * @param couponType the coupon's kind; "AUP" is an au PAY coupon
 * @param couponBarCode the barcode value
 * @param couponAccesmentCode the code the till checks together with the barcode
 * @param couponRemovableDate until when the coupon can be used, as shown to the user
 * @param activationNameCode the coupon's name as shown in the use confirmation
 */
@Parcelize
data class MyBoxCouponItem(
    val couponType: String,
    val couponBarCode: String,
    val couponAccesmentCode: String,
    val couponRemovableDate: String,
    val activationNameCode: String,
) : Parcelable
