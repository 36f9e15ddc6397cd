/*
 * Declares the data source for membership-card screens; a token from fetchTorteBex can be turned
 * into a header by toCookieHeader.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard

import app.error.NetworkUnavailableException
import app.error.CodedException

interface MembershipCardRepository {

    /**
     * LIDトークン(LIDセッション、アクセストークン)の取得・更新を行う
     */
    @Throws(NetworkUnavailableException::class)
    suspend fun fetchTorteBex(): TorteBex?

    suspend fun hasLidMembership(): Boolean?

    @Throws(CodedException::class)
    suspend fun unlinkLid()

    suspend fun fetchDPointAppState(): DPointAppState?

    suspend fun fetchCardAuthResult(throughLogin: Boolean): CardAuthResult?

    /**
     * @return Pontaカードのバーコード。値が存在しない場合は null を返す
     */
    val brateTecBarcode: BrateTecBarcode?

    fun clearSession()

    /**
     * Unlike the suspend queries, these two are synchronous and return non-null values.
     */
    fun getDPointAppAction(): DPointAppAction
    fun toCookieHeader(token: TorteBex): String
}
