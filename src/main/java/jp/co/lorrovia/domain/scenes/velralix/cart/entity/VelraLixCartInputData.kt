/*
 * Collects the user's cart inputs, all of them optional, and checks the name and phone fields on
 * demand. validate gathers every failing rule into one list and throws a single
 * ValidationException, so callers see all problems at once. The shop, date, payment and sign
 * fields are not checked.
 */
package jp.co.lorrovia.domain.scenes.velralix.cart.entity

import clickcollect.PaymentMethod
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException.ValidationException
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException.ValidationException.ValidationError

data class VelraLixCartInputData(
        val shopCode: String? = null,
        val shopName: String? = null,
        val collectDate: OffsetDateTime? = null,
        val collectHour: Int? = null,
        val phoneNumber: String? = null,
        val kanaLastName: String? = null,
        val kanaFirstName: String? = null,
        val shouldRegisterMyStore: Boolean = false,
        val adminSign: AlcoholSellerAdminSign? = null,
        val paymentType: PaymentMethod? = null
) {

    /**
     * A null or non-katakana part of the name gives NAME_INVALID_ERROR. For example, a
     * three-letter last name with a null first name makes a 7-character string, which stays under
     * the limit of 15.
     */
    fun validate(): Unit =
            mutableListOf<ValidationError>().let { errors ->
                kanaLastName.let { last ->
                    kanaFirstName.let { first ->
                        if (last == null || !TextValidator.isKatakana(last) ||
                                first == null || !TextValidator.isKatakana(first)
                        ) errors.add(ValidationError.NAME_INVALID_ERROR)
                        // Missing parts are concatenated as "null", as in string concatenation
                        if ("$last$first".length > 15) {
                            errors.add(ValidationError.NAME_MAX_LENGTH_ERROR)
                        }
                    }
                }
                // A null phone number gives only PHONE_NUMBER_INVALID_ERROR, and a 12-digit
                // numeric one gives only PHONE_NUMBER_LENGTH_ERROR.
                phoneNumber.let {
                    if (it == null || !TextValidator.isNumeric(it)) {
                        errors.add(ValidationError.PHONE_NUMBER_INVALID_ERROR)
                    }
                    if (it != null && it.length > 11) {
                        errors.add(ValidationError.PHONE_NUMBER_LENGTH_ERROR)
                    }
                }
                // Throws only when at least one rule failed; otherwise validate returns Unit.
                if (errors.isNotEmpty()) throw ValidationException(errors)
            }

    companion object
}
