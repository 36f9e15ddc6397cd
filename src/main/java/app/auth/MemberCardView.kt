/*
 * Exposes the state of a member card: a LiveData of LidAccount for observers, nullable profile
 * strings, non-null rank and level text, status flags, PointCard-typed fields, the PointCardType,
 * and refresh().
 */
package app.auth

import androidx.lifecycle.LiveData
import app.captcha.base.LidAccount
import app.config2.PointCard
import jp.co.lorrovia.domain.entity.PointCardType

interface MemberCardView {

    /**
     * statusFlow is the only LiveData member, so it is the one property here that can be observed
     * for changes.
     */
    val statusFlow: LiveData<LidAccount>

    val name: String?

    val address: PointCard?

    val email: String?

    val phone: String?

    val rank: String

    val level: String

    val isMember: Boolean

    val isVerified: Boolean

    val isEnabled: Boolean

    val isBlocked: Boolean

    val isLoading: Boolean

    val password: String?

    val memo: String?

    fun refresh()

    val owner: PointCard?

    val birthday: PointCard?

    val createdAt: PointCard

    val cardType: PointCardType

    val nickname: String?

    class Placeholder

}
