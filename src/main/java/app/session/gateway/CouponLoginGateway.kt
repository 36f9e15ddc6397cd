/*
 * Gateway that returns an AppUpdate and saves a mail address, password, member id and card type,
 * each of which may be null.
 */
package app.session.gateway

import app.update.AppUpdate

interface CouponLoginGateway {
    fun get(): AppUpdate

    fun saveCredentials(
        mailAddress: String?,
        password: String?,
        memberId: String?,
        cardType: String?
    )
}
