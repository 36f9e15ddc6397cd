/*
 * Groups the errors raised by cart operations into one sealed hierarchy, so callers can match on
 * every case. A limit failure carries one of three typed reasons with the relevant limit values,
 * and a validation failure carries a list of input error codes.
 */
package jp.co.lorrovia.domain.scenes.velralix.cart.entity

sealed class CartException : Exception() {
    class CartLimitException(val type: LimitErrorType) : CartException() {
        sealed interface LimitErrorType {
            data class MaxCountError(
                val productMaxCount: Int,
                val reservedCount: Int
            ) : LimitErrorType

            data class MaxTotalCountError(
                val maxTotalCount: Long
            ) : LimitErrorType

            data class MaxTotalPriceAfterDiscountError(
                val maxTotalPriceAfterDiscount: Long
            ) : LimitErrorType
        }
    }

    class ValidationException(val errors: List<ValidationError>) : CartException() {
        enum class ValidationError {
            NAME_INVALID_ERROR,
            NAME_MAX_LENGTH_ERROR,
            PHONE_NUMBER_INVALID_ERROR,
            PHONE_NUMBER_LENGTH_ERROR
        }
    }
}
