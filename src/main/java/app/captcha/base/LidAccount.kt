/*
 * Read-only account contract combining profile, address, contact and point card fields; only the
 * card type and three Boolean flags are non-null.
 */
package app.captcha.base

import app.config2.PointCard
import jp.co.lorrovia.domain.entity.PointCardType
import java.time.OffsetDateTime

interface LidAccount {
    /**
     * Never null, unlike the optional pointCard, subCard and secondaryCard.
     */
    val pointCardType: PointCardType
    val email: String?
    val lastNameKanji: String?
    val firstNameKanji: String?
    val lastNameKana: String?
    val pointCard: PointCard?
    val isMember: Boolean
    val postCode: String?
    val address: String?
    val address2: String?
    val phoneNumber: String?
    val subCard: PointCard?
    val secondaryCard: PointCard?
    val mailAddress: String?
    val password: String?
    val isSubscribed: Boolean
    val birthday: OffsetDateTime?
    val isPointCardLinked: Boolean
}
