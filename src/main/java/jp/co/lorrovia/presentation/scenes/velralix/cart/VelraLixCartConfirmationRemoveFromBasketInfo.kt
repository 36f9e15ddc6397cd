package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

/**
 * カートアイテムを削除時にインプットする情報
 */
data class VelraLixCartConfirmationRemoveFromBasketInfo(
    val deletedItem: VelraLixBasketItem,
    val groupId: String?,
    val groupName: String?,
    val shopName: String?
)
