/*
 * Declares a suspending lookup of the admin sign for one seller id.
 */
package app.alcohol.api

import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign

interface AlcoholSellerAdminSource {
    suspend fun fetchSellerAdminSign(sellerId: String): AlcoholSellerAdminSign
}
