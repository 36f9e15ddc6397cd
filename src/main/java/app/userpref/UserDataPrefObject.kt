package app.userpref

import app.captcha.base.LidAccount
import app.config2.PointCard
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.entity.PointCardType

data class UserDataPrefObject(
    override val firstNameKanji: String? = null,
    override val email: String? = null,
    override val lastNameKana: String? = null,
    override val postCode: String? = null,
    override val lastNameKanji: String? = null,
    override val address2: String? = null,
    override val mailAddress: String? = null,
    override val password: String? = null,
    override val pointCardType: PointCardType = PointCardType.NONE,
    override val phoneNumber: String? = null,
    override val address: String? = null,
    override val birthday: OffsetDateTime? = null
) : LidAccount {
    /**
     * Yields a card only when firstNameKanji is non-null and the id matching pointCardType is non-null;
     * NONE and other types give null.
     */
    override val pointCard: PointCard? get() = firstNameKanji?.let { firstNameKanji ->
        when (pointCardType) {
            PointCardType.PONTA -> lastNameKana?.let { lastNameKana ->
                PointCard(lastNameKana, firstNameKanji, PointCardType.PONTA)
            }

            PointCardType.D_POINT -> lastNameKanji?.let { lastNameKanji ->
                PointCard(lastNameKanji, firstNameKanji, PointCardType.D_POINT)
            }

            else -> null
        }
    }

    /**
     * Membership needs firstNameKanji plus the id that pointCardType selects.
     */
    override val isMember: Boolean get() = pointCard != null

    /**
     * Ignores pointCardType, so this can return a card even when the user's type is PONTA.
     */
    override val subCard: PointCard? get() = firstNameKanji?.let { lid ->
        lastNameKanji?.let { docomo -> PointCard(docomo, lid, PointCardType.D_POINT) }
    }

    override val secondaryCard: PointCard? get() = firstNameKanji?.let { lid ->
        lastNameKana?.let { ponta -> PointCard(ponta, lid, PointCardType.PONTA) }
    }

    /**
     * A blank firstNameKanji counts as not subscribed here, though getPointCard accepts it.
     */
    override val isSubscribed: Boolean get() = !firstNameKanji.isNullOrBlank()

    /**
     * Checks nullness only, so empty strings still count as linked.
     */
    override val isPointCardLinked: Boolean get() = mailAddress != null && password != null && firstNameKanji != null && phoneNumber != null
}
