/*
 * Turns a cart limit exception into a localized dialog message and title, choosing the string
 * resource by which limit was exceeded. Both functions branch on the same three cases, so a new
 * limit type needs a branch in each.
 */
package app.velralix.messages

import android.content.Context
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException.CartLimitException

fun CartLimitException.validationMessage(context: Context): String {
    // Copying the property into a local val lets each branch smart-cast it and read subtype fields
    // such as maxTotalCount; with no else branch, these three cases must cover every
    // LimitErrorType or the code will not compile.
    val type = this.type
    return when (type) {
        is CartLimitException.LimitErrorType.MaxTotalPriceAfterDiscountError -> {
            context.getString(
                R.string.click_and_collect_common_validation_error_max_total_price_after_discount_message,
                type.maxTotalPriceAfterDiscount
            )
        }
        is CartLimitException.LimitErrorType.MaxTotalCountError -> {
            context.getString(
                R.string.click_and_collect_common_validation_error_max_total_count_message,
                type.maxTotalCount
            )
        }
        is CartLimitException.LimitErrorType.MaxCountError -> {
            // The product's maximum count and the reserved count fill the format placeholders in
            // that order.
            context.getString(
                R.string.click_and_collect_common_validation_error_total_count_message,
                type.productMaxCount,
                type.reservedCount
            )
        }
    }
}

fun CartLimitException.validationTitle(context: Context): String {
    val type = this.type
    // Titles take no format arguments; only the resource differs by type.
    return when (type) {
        is CartLimitException.LimitErrorType.MaxTotalPriceAfterDiscountError -> {
            context.getString(
                R.string.click_and_collect_common_validation_error_max_total_price_after_discount_title,
            )
        }
        is CartLimitException.LimitErrorType.MaxTotalCountError -> {
            context.getString(
                R.string.click_and_collect_common_validation_error_max_total_count_title,
            )
        }
        is CartLimitException.LimitErrorType.MaxCountError -> {
            context.getString(
                R.string.click_and_collect_common_validation_error_total_count_title,
            )
        }
    }
}
