/*
 * Presents the current account state from the local data source as a MemberCardView, with each
 * override mapping to one field of that account. The rank property builds a single-sign-on payload
 * from the mail address, password, current time and any linked card, then serializes it to JSON
 * and encrypts it. The other computed members combine flags, and some throw
 * NetworkUnavailableException when the data they need is absent.
 */
package jp.co.lorrovia.domain.scenes.lid.model

import androidx.lifecycle.LiveData
import app.auth.MemberCardView
import app.captcha.base.LidAccount
import app.config2.PointCard
import javax.inject.Inject
import app.di.provider.LidSsoData
import app.error.NetworkUnavailableException
import lid2.LidLocalDataSource
import com.google.gson.GsonBuilder
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.utils.AesCrypto
import jp.co.lorrovia.utils.DateHolder

class LidSessionData @Inject constructor(val lidLocalDataSource: LidLocalDataSource) : MemberCardView {
    /**
     * Every property reads through this getter, so nothing is cached here and each access sees the
     * source's current value.
     */
    val lidData: LidAccount
        get() = lidLocalDataSource.lidStateValue

    override val cardType: PointCardType
        get() = lidData.pointCardType

    override val name: String?
        get() = lidData.email

    override val email: String?
        get() = lidData.lastNameKanji

    override val phone: String?
        get() = lidData.lastNameKana

    override val address: PointCard?
        get() = lidData.pointCard

    override val isEnabled: Boolean
        get() = lidData.isPointCardLinked

    override val password: String?
        get() = lidData.password

    override val owner: PointCard?
        get() = lidData.secondaryCard

    override val birthday: PointCard?
        get() = lidData.subCard

    override val statusFlow: LiveData<LidAccount>
        get() = lidLocalDataSource.lidState

    override val isVerified: Boolean
        get() = lidData.isSubscribed

    // Serializes the SSO data to JSON and returns it encrypted
    override val rank: String get() {
        // The time is read once, and the yyyyMMddHHmmss pattern gives 14 digits that fit in a
        // Long. If formatting yields null, orEmpty gives an empty string and toLong throws
        // NumberFormatException.
        val nowDateTime = OffsetDateTime.now()
        val ssoData = LidSsoData().apply {
            setMailAddress(this@LidSessionData.nickname)
            setPassword(this@LidSessionData.password)
            enablePontaAuth()
            setAppRequest()
            setSendTime(DateHolder.DateTimeUtils.formatOrNull(
                "yyyyMMddHHmmss",
                nowDateTime
            ).orEmpty().toLong())
            // The card type and member id are only set when a point card is linked, and are left
            // unset otherwise.
            val card = address
            if (card != null) {
                // only the card type with ordinal 1 is sent as "0"
                setCardType(when (card.type.ordinal) {
                    1 -> "0"
                    else -> "1"
                })
                setMemberId(card.getFormattedPointCardId())
            }
        }
        val gsonBuilder = GsonBuilder()
        // Gson escapes characters such as <, > and = as unicode sequences by default, and this
        // keeps them literal in the encrypted JSON.
        gsonBuilder.disableHtmlEscaping()
        val json = gsonBuilder.create().toJson(ssoData)
        // The send time is part of the payload, so each read yields a new ciphertext.
        return AesCrypto.encryptAes(json, AesCrypto.getFirstKey())
    }

    override val level: String get() = memo ?: throw NetworkUnavailableException()

    /**
     * Each account must be verified, and the required field then depends on the card type. For
     * example, a verified D_POINT account with a null email gives false, while a verified account
     * of any other type besides PONTA gives true.
     */
    override val isMember: Boolean get() {
        if (!isVerified) {
            return false
        }
        if (isLoading) {
            return !phone.isNullOrEmpty()
        }
        if (isBlocked) {
            return !email.isNullOrEmpty()
        }
        return true
    }

    override val isBlocked: Boolean get() = lidData.pointCardType == PointCardType.D_POINT

    /**
     * The checks run in order and throw at the first one that fails. Each require failure is
     * turned into NetworkUnavailableException, so callers see one error type.
     */
    override fun refresh() {
        try {
            require(isVerified)
            require(isMember)
            require(isEnabled)
        } catch (e: IllegalArgumentException) {
            throw NetworkUnavailableException()
        }
    }

    override val isLoading: Boolean get() = lidData.pointCardType == PointCardType.PONTA

    /**
     * Non-null form of address, which throws instead of returning null when no card is linked.
     */
    override val createdAt: PointCard get() {
        val card = address
        if (card != null) {
            return card
        }
        throw NetworkUnavailableException()
    }

    override val memo: String?
        get() = lidData.firstNameKanji

    override val nickname: String?
        get() = lidData.mailAddress

    companion object
}
