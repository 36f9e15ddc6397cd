/*
 * Turns member-card, login, payment, push, advertising-id, store and linking states into string
 * user properties for Firebase Analytics, and keeps the Braze user and its login attribute in
 * step. The MemberCardActions callbacks either convert their argument or read the injected
 * MemberCardView, then write the result. The Firebase and Braze instances are only created the
 * first time they are used. The nested enums and MyStoreStatus map domain values to the exact
 * strings that are written. The Braze login attribute is sent only while brazeModel holds that
 * value, and the value is removed once Braze accepts it.
 */
package jp.co.lorrovia.data.scenes.lid

import toggles.TriState
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.braze.Braze
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppState
import app.storage2.TokenStore
import app.auth.MemberCardActions
import app.auth.MemberCardView
import app.payment.PaymentType

/**
 * Sends user properties to Firebase Analytics and Braze.
 */
class AnalyticsTracker @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userDataModel: MemberCardView,
    private val brazeModel: TokenStore,
) : MemberCardActions {
    companion object {}

    /**
     * Lazy, so no Firebase instance is obtained until the first property write, and it is built
     * from the application context.
     */
    private val analyticsLazy = lazy {
        FirebaseAnalytics.getInstance(context.applicationContext)
    }

    /**
     * Also lazy; the first use comes from changeUser, setGoogleAdvertisingId or
     * syncBrazeLoginStatus, whichever runs first.
     */
    private val brazeLazy = lazy {
        Braze
            .getInstance(context.applicationContext)
    }

    /**
     * Get firebase analytics
     */
    private val analytics get() = analyticsLazy.value

    override fun showCard(brateTecStatus: DPointAppState) {
        syncBrateTecStatus(brateTecStatus)
    }

    override fun hideCard() {
        // The Braze user is switched to memo before syncBrazeLoginStatus, so the attribute lands
        // on that user; when memo is null, the current Braze user stays in place.
        userDataModel.memo?.let { brazeLazy.value.changeUser(it) }
        syncLoginStatus()
        syncCardStatus()
        syncBrazeLoginStatus()
    }

    override fun openDetail(easyPayMethod: PaymentType) {
        syncEasyPayStatus(easyPayMethod)
    }

    override fun setVisible(linked: Boolean) {
        analytics.setUserProperty("line_status", LineStatus.fromBoolean(linked).value)
    }

    override fun showStoreList(myStoreList: MyStoreList) {
        analytics.setUserProperty("mystore_status", MyStoreStatus.fromMyStoreList(myStoreList).label)
    }

    override fun dismiss() {
        userDataModel.memo?.let { brazeLazy.value.changeUser(it) }
        syncLoginStatus()
        syncBrazeLoginStatus()
    }

    override fun retry() {
        syncCardStatus()
    }

    /**
     * digital_ponta_status is reported as off here through DISABLED, whatever the real app state
     * is.
     */
    override fun showError() {
        syncLoginStatus()
        syncCardStatus()
        syncBrateTecStatus(DPointAppState.DISABLED)
        syncBrazeLoginStatus()
    }

    override fun updateCard(
        easyPayMethod: PaymentType,
        pushAccepted: Boolean,
        aaidStatus: TriState,
    ) {
        syncLoginStatus()
        syncCardStatus()
        syncEasyPayStatus(easyPayMethod)
        // push_setting and idfa_status are written only from updateCard.
        analytics.setUserProperty("push_setting", PushSetting.fromBoolean(pushAccepted).value)
        analytics.setUserProperty("idfa_status", IdfaStatus.fromTriState(aaidStatus).value)

        // getAdvertisingIdInfo is a blocking call that throws when Google Play services is
        // unavailable or when called on the main thread; an exception skips only the
        // advertising-id step, and syncBrazeLoginStatus still runs.
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            // A null id sends nothing; otherwise the limit-ad-tracking flag goes along with the
            // id.
            adInfo.id?.let {
                brazeLazy.value.setGoogleAdvertisingId(it, adInfo.isLimitAdTrackingEnabled)
            }
        } catch (e: Exception) {}
        syncBrazeLoginStatus()
    }

    override fun refresh() {
        userDataModel.memo?.let { brazeLazy.value.changeUser(it) }
    }

    private fun syncCardStatus() {
        analytics.setUserProperty("card_status", CardStatus.fromUserData(userDataModel).value)
    }

    private fun syncBrateTecStatus(brateTecStatus: DPointAppState) {
        analytics.setUserProperty("digital_ponta_status", DigitalPontaStatus.fromBrateTecStatus(brateTecStatus).value)
    }

    private fun syncEasyPayStatus(easyPayMethod: PaymentType) {
        analytics.setUserProperty("easy_pay_status", EasyPayStatus.fromPaymentType(easyPayMethod).value)
    }

    private fun syncLoginStatus() {
        analytics.setUserProperty("login_status", LoginStatus.fromUserData(userDataModel).value)
    }

    /**
     * Sets the login status on the Braze user when brazeModel asks for it,
     * and reports it back to brazeModel once Braze accepted it.
     */
    private fun syncBrazeLoginStatus() {
        // For example, a verified user with a phone and no email gives "login_ponta", which is
        // sent only if brazeModel contains "login_ponta".
        val value = LoginStatus.fromUserData(userDataModel).value
        if (brazeModel.contains(value)) {
            // A null currentUser counts as false, so the value stays in brazeModel and is tried
            // again on the next sync.
            val result = brazeLazy.value.currentUser?.setCustomUserAttribute(
                "login_status",
                value,
            ) ?: false
            if (result) brazeModel.remove(value)
        }
    }

    @VisibleForTesting
    enum class IdfaStatus(val value: String) {
        OFF("off"),
        ON("on"),
        /**
         * UNKNOWN writes an empty string as the property value.
         */
        UNKNOWN(""),
        ;

        companion object {
            fun fromTriState(status: TriState) = when (status) {
                TriState.ON -> ON
                TriState.OFF -> OFF
                TriState.UNKNOWN -> UNKNOWN
            }
        }
    }

    @VisibleForTesting
    enum class PushSetting(val value: String) {
        ENABLED("on"),
        DISABLED("off"),
        ;

        companion object {
            fun fromBoolean(accepted: Boolean) = if (accepted) ENABLED else DISABLED
        }
    }

    @VisibleForTesting
    enum class LineStatus(val value: String) {
        NONE("none"),
        LINKED("linked"),
        ;

        companion object {
            fun fromBoolean(linked: Boolean) = if (linked) LINKED else NONE
        }
    }

    @VisibleForTesting
    enum class EasyPayStatus(val value: String) {
        NONE("none"),
        AU_PAY("calbeza"),
        ;

        companion object {
            fun fromPaymentType(easyPayMethod: PaymentType) = when (easyPayMethod) {
                PaymentType.NONE -> NONE
                PaymentType.AU_PAY -> AU_PAY
            }
        }
    }

    @VisibleForTesting
    enum class CardStatus(val value: String) {
        NONE("none"),
        CARD_PONTA("card_ponta"),
        CARD_D_POINT("card_dpoint"),
        ;

        companion object {
            /**
             * The when has no else branch, so a new PointCardType value will not compile until a
             * branch is added here.
             */
            fun fromUserData(userData: MemberCardView) = when (userData.cardType) {
                PointCardType.NONE -> NONE
                PointCardType.PONTA -> CARD_PONTA
                PointCardType.D_POINT -> CARD_D_POINT
            }
        }
    }

    @VisibleForTesting
    enum class DigitalPontaStatus(val value: String) {
        ON("on"),
        OFF("off"),
        ;

        companion object {
            /**
             * Every state other than ENABLED, DISABLED included, maps to OFF.
             */
            fun fromBrateTecStatus(brateTecStatus: DPointAppState) = when (brateTecStatus) {
                DPointAppState.ENABLED -> ON
                else -> OFF
            }
        }
    }

    @VisibleForTesting
    enum class LoginStatus(val value: String) {
        NONE("none"),
        LOGIN_LID("login_lid"),
        LOGIN_PONTA("login_ponta"),
        LOGIN_DPOINT("login_dpoint"),
        LOGIN_PONTA_DPOINT("login_ponta_dpoint"),
        ;

        companion object {
            /**
             * Branch order matters: an unverified user gives NONE even with a phone or email. A
             * verified user with only an email gives LOGIN_DPOINT, and one with neither gives
             * LOGIN_LID.
             */
            fun fromUserData(userData: MemberCardView) = when {
                !userData.isVerified -> NONE
                userData.phone != null && userData.email != null -> LOGIN_PONTA_DPOINT
                userData.phone != null -> LOGIN_PONTA
                userData.email != null -> LOGIN_DPOINT
                else -> LOGIN_LID
            }
        }
    }

    @VisibleForTesting
    sealed class MyStoreStatus(val label: String) {
        companion object {
            /**
             * Only the number of stores matters: three stores give Registered(3), labelled
             * "mystore_3", and an empty list gives "none".
             */
            fun fromMyStoreList(myStoreList: MyStoreList): MyStoreStatus {
                val myStoreCount = myStoreList.myStores.size
                return if (myStoreCount == 0) {
                    NoneStatus
                } else {
                    Registered(myStoreCount)
                }
            }
        }

        object NoneStatus : MyStoreStatus("none")

        /**
         * Two Registered values with the same count are equal because this is a data class.
         */
        data class Registered(val myStoreCount: Int) : MyStoreStatus("mystore_$myStoreCount")
    }
}
