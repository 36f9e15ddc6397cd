/*
 * Mutable recipient form state that VelraLixCartRecipientBindableItem edits in place as the user
 * types.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData

/**
 * 購入者情報データモデル
 * RecyclerViewにて利用
 */
data class VelraLixCartRecipientUiModel(
    var familyName: String,   //セイ
    var givenName: String,   //メイ
    var phoneNumber: String   //電話番号
) {
    /**
     * Maps kanaLastName and kanaFirstName to the family and given names; any null input field
     * becomes an empty string.
     */
    constructor(inputData: VelraLixCartInputData) : this(
        inputData.kanaLastName ?: "",
        inputData.kanaFirstName ?: "",
        inputData.phoneNumber ?: ""
    )
}
