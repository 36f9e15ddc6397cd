/*
 * Replaces stored bonus point data: each pair's first element goes to the bonus point table, and
 * its selections go to the special point group table tagged with that pair's campaignId. Each
 * table is emptied before its insert, so an empty items list leaves both tables empty.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import app.coupon.state.CouponEligibility
import app.coupon.state.CouponSelection
import jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupDao

internal class SaveBonusPointsAction(
    private val repository: BonusPointDao,
    private val items: List<Pair<CouponEligibility, List<CouponSelection>>>,
    private val dao: SpecialPointGroupDao
) {
    suspend operator fun invoke() {
        repository.deleteAll()
        // Items must really be BonusPointItemEntity, and selections SpecialPointGroupEntity, or
        // these casts throw.
        repository.insertAll(
            ArrayList(items.map { it.first as BonusPointItemEntity })
        )
        dao.deleteAll()
        // 각 그룹 항목에 상위 항목의 campaignId 를 설정한 뒤 한 목록으로 저장
        dao.insertAll(
            items.map { (info, items) ->
                items.map {
                    (it as SpecialPointGroupEntity).apply {
                        // For example, a pair with campaignId C and two selections gives two group
                        // rows, both set to C in place.
                        campaignId = info.campaignId
                    }
                }
            }.flatten()
        )
    }
}
