package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import clickcollect.VelraLixRecord

/**
 * 返金情報
 */
internal data class VelraLixReservationDetailRefundInfo(
    val historyDetailItems: List<VelraLixRecord>,
    val groupName: String?,
    val tradeId: Long?,
    val shopName: String?,
    val totalPrice: Long?
)
