package app.userpref

import app.captcha.base.LidAccount
import app.config2.PointCard
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.entity.PointCardType

data class UserDataPrefObject(
    override val cytaNix: String? = null,
    override val encryptCytaNix: String? = null,
    override val pontaId: String? = null,
    override val encryptPontaId: String? = null,
    override val docomoId: String? = null,
    override val encryptDocomoId: String? = null,
    override val loginID: String? = null,
    override val password: String? = null,
    override val pointCardType: PointCardType = PointCardType.NONE,
    override val sessionKey: String? = null,
    override val userCode: String? = null,
    override val lastLoginDate: OffsetDateTime? = null
) : LidAccount {
    /**
     * Yields a card only when cytaNix is non-null and the id matching pointCardType is non-null;
     * NONE and other types give null.
     */
    override fun getPointCard(): PointCard? = cytaNix?.let { cytaNix ->
        when (pointCardType) {
            PointCardType.PONTA -> pontaId?.let { pontaId ->
                PointCard(pontaId, cytaNix, PointCardType.PONTA)
            }

            PointCardType.D_POINT -> docomoId?.let { docomoId ->
                PointCard(docomoId, cytaNix, PointCardType.D_POINT)
            }

            else -> null
        }
    }

    /**
     * Membership needs cytaNix plus the id that pointCardType selects.
     */
    override fun isMember(): Boolean = getPointCard() != null

    /**
     * Ignores pointCardType, so this can return a card even when the user's type is PONTA.
     */
    override fun getSubCard(): PointCard? = cytaNix?.let { lid ->
        docomoId?.let { docomo -> PointCard(docomo, lid, PointCardType.D_POINT) }
    }

    override fun getSecondaryCard(): PointCard? = cytaNix?.let { lid ->
        pontaId?.let { ponta -> PointCard(ponta, lid, PointCardType.PONTA) }
    }

    /**
     * A blank cytaNix counts as not subscribed here, though getPointCard accepts it.
     */
    override fun isSubscribed(): Boolean = !cytaNix.isNullOrBlank()

    /**
     * Checks nullness only, so empty strings still count as linked.
     */
    override fun isPointCardLinked(): Boolean = loginID != null && password != null && cytaNix != null && sessionKey != null
}
