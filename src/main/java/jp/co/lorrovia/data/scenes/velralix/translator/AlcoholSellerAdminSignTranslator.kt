/*
 * Builds the domain AlcoholSellerAdminSign from liquor sales information, parsing its two dates
 * with the shared yyyyMMdd parser.
 */
package jp.co.lorrovia.data.scenes.velralix.translator

import app.error.TimeoutException
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.velralix.api.alcoholsales.LiquorSalesInformationResponse
import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign
import jp.co.lorrovia.utils.DateUtil

object AlcoholSellerAdminSignTranslator {

    @JvmField
    val dateParser: (String) -> OffsetDateTime? = { DateUtil.parseOffsetDateTime(it, "yyyyMMdd", false) }

    @Throws(TimeoutException::class)
    fun toAlcoholSellerAdminSign(info: LiquorSalesInformationResponse.LiquorSalesInformation): AlcoholSellerAdminSign {
        // Text fields default to empty strings. A null attendance or deadline date, or one the
        // parser returns null for, throws TimeoutException instead of building the entity.
        return AlcoholSellerAdminSign(
            sellerName = info.shopName.orEmpty(),
            sellerPlace = info.address.orEmpty(),
            administrator = info.managerName.orEmpty(),
            attendanceDate = info.dayOfAttendance?.let(dateParser) ?: throw TimeoutException(),
            expiredDate = info.attendanceDeadLine?.let(dateParser) ?: throw TimeoutException(),
            trainingOrganization = info.implementingAgency.orEmpty()
        )
    }
}
