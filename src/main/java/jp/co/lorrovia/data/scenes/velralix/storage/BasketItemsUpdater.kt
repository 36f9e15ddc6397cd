/*
 * Turns each batch of stored basket entities into domain basket items and publishes them to the
 * held MediatorLiveData, replacing the whole previous list.
 */
package jp.co.lorrovia.data.scenes.velralix.storage

import androidx.lifecycle.MediatorLiveData
import jp.co.lorrovia.data.scenes.velralix.storage.room.LsoBasketItemEntity
import jp.co.lorrovia.data.scenes.velralix.translator.BasketItemTranslator
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

/**
 * [VelraLixBasketItem]のリスト一括更新用のクラス
 *
 * Entityの[LsoBasketItemEntity]のリストを [VelraLixBasketItem]のリストに変換して設定する
 *
 * @property liveData 変換後の[VelraLixBasketItem]のリストを設定するLiveData
 */
private class BasketItemsUpdater(
    private val liveData: MediatorLiveData<List<VelraLixBasketItem>>
) : (List<LsoBasketItemEntity>) -> Unit {

    override fun invoke(items: List<LsoBasketItemEntity>) {
        // LiveData.setValue requires the main thread; empty input publishes an empty list, not
        // null.
        liveData.value = items.map(BasketItemTranslator::toBasketItem)
    }
}
