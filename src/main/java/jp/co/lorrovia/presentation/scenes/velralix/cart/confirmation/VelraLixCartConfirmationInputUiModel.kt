/*
 * Builds the display model for the pickup-store and recipient block from raw cart input. The
 * secondary constructor does all the work. It turns the store name, pickup date and hour, optional
 * my-store registration text and admin-sign visibility into a store model. It turns the kana name
 * and phone number into a recipient model. Missing input values become empty text or zero rather
 * than null.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPickUpStoreUiModel
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder

data class VelraLixCartConfirmationInputUiModel(
    val pickUpStore: VelraLixPickUpStoreUiModel,
    val recipient: VelraLixRecipientUiModel
) {
    constructor(
        input: VelraLixCartInputData,
        isAdminSignVisible: Boolean
    ) : this(
            pickUpStore = kotlin.run {
                val name = TextUiModel(input.shopName ?: "")
                // When formatOrNull yields null, the date part falls back to an empty string, so
                // the datetime line still gets the hour argument.
                val dateString = DateHolder
                    .DateTimeUtils
                    .formatOrNull(
                        format = "yyyy/M/d(E)",
                        time = input.collectDate
                    ) ?: ""

                // A null collect hour is passed as 0. An hour of 14 is passed as 14 into the
                // format resource next to the date string.
                val datetime = TextUiModel(R.string.click_and_collect_cart_confirmation_datetime_format, dateString, input.collectHour ?: 0,)
                // Registration text is a visible resource string only when the user asked to
                // register the store. Otherwise a model built from an empty string is used.
                val registration = if (input.shouldRegisterMyStore) {
                    HideableTextUiModel(
                        true.toVisibility(),
                        R.string.click_and_collect_cart_confirmation_my_store_registration,
                    )
                } else {
                    HideableTextUiModel("")
                }
                VelraLixPickUpStoreUiModel(
                    storeName = name,
                    collectDatetime = datetime,
                    myStoreRegistration = registration,
                    adminSignVisibility = isAdminSignVisible.toVisibility()
                )
            },
            recipient = kotlin.run {
                // The last name comes before the first name in the format arguments. Each missing
                // part becomes an empty string, so one null name still yields text.
                val name = TextUiModel(R.string.click_and_collect_cart_confirmation_name_format, input.kanaLastName ?: "", input.kanaFirstName ?: "" )
                val phoneNumber = TextUiModel(input.phoneNumber ?: "")

                VelraLixRecipientUiModel(
                    name = name,
                    phoneNumber = phoneNumber
                )
            })
}
