package jp.co.lorrovia.domain.scenes.lid.model

import androidx.lifecycle.LiveData
import app.auth.MemberCardView
import app.captcha.base.LidAccount
import app.config2.PointCard
import app.di.Inject
import app.di.provider.LidSsoData
import app.error.NetworkUnavailableException
import lid2.LidLocalDataSource
import com.google.gson.GsonBuilder
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.utils.AesCrypto
import jp.co.lorrovia.utils.DateHolder

/**
 * Every property reads through to the current LidAccount from lidLocalDataSource on each access,
 * so values follow the latest stored state rather than a snapshot.
 */
class LidSessionData @Inject constructor(val lidLocalDataSource: LidLocalDataSource) : MemberCardView {
    val lidData: LidAccount
        get() = lidLocalDataSource.lidStateValue

    override val pointCardType: PointCardType
        get() = lidData.pointCardType

    override val accountName: String?
        get() = lidData.accountName

    override val dAccountId: String?
        get() = lidData.dAccountId

    override val pontaId: String?
        get() = lidData.pontaId

    override val address: PointCard?
        get() = lidData.pointCard

    override val isEnabled: Boolean
        get() = lidData.isEnabled

    override val password: String?
        get() = lidData.password

    override val brateTec: PointCard?
        get() = lidData.brateTec

    override val dPointCard: PointCard?
        get() = lidData.dPointCard

    override val lidState: LiveData<LidAccount>
        get() = lidLocalDataSource.lidState

    override val isLoggedIn: Boolean
        get() = lidData.isLoggedIn

    // Serializes the SSO data to JSON and returns it encrypted
    override fun getRank(): String {
        val nowDateTime = OffsetDateTime.now()
        val ssoData = LidSsoData(0).apply {
            id = this@LidSessionData.nickname
            password = this@LidSessionData.password
            applyAuthPonta()
            applySpAppliRequestFlg()
            // The 14-digit "yyyyMMddHHmmss" text is parsed as a Long; if formatting yields null,
            // orEmpty gives "" and toLong throws NumberFormatException.
            sendTime = DateHolder.formatOrNull(
                "yyyyMMddHHmmss",
                nowDateTime
            ).orEmpty().toLong()
            // Card type and member id stay unset when no point card is stored.
            val card = address
            if (card != null) {
                // only the card type with ordinal 1 is sent as "0"
                cardType = when (card.type.ordinal) {
                    1 -> "0"
                    else -> "1"
                }
                memberId = card.getFormattedPointCardId()
            }
        }
        val gsonBuilder = GsonBuilder()
        gsonBuilder.b()
        val json = gsonBuilder.create().toJson(ssoData)
        return AesCrypto.encrypt(json, AesCrypto.defaultKey())
    }

    override fun requireMemberId(): String = memberId ?: throw NetworkUnavailableException()

    /**
     * Logged out is always false; Ponta and d POINT types also need their matching id to be
     * non-empty, and any other type passes.
     */
    override fun hasRequiredCardInfo(): Boolean {
        if (!isLoggedIn) {
            return false
        }
        if (isPonta()) {
            return !pontaId.isNullOrEmpty()
        }
        if (isDPoint()) {
            return !dAccountId.isNullOrEmpty()
        }
        return true
    }

    override fun isDPoint(): Boolean = lidData.pointCardType == PointCardType.D_POINT

    /**
     * Login is checked first; any failed requirement is rethrown as NetworkUnavailableException so
     * callers handle one exception type.
     */
    override fun validate() {
        try {
            require(isLoggedIn)
            require(hasRequiredCardInfo())
            require(isEnabled)
        } catch (e: IllegalArgumentException) {
            throw NetworkUnavailableException()
        }
    }

    override fun isPonta(): Boolean = lidData.pointCardType == PointCardType.PONTA

    override fun getLevel(): PointCard {
        val card = address
        if (card != null) {
            return card
        }
        throw NetworkUnavailableException()
    }

    override val memberId: String?
        get() = lidData.memberId

    override val nickname: String?
        get() = lidData.nickname

    companion object
}
