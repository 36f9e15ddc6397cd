package jp.co.lorrovia.presentation.scenes.mystore.select

import android.os.Parcelable
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import kotlinx.parcelize.Parcelize

/**
 * マイストア選択のユーザー操作
 */
sealed interface MyStoreSelectUserAction : Parcelable {

    /**
     * 店舗選択
     * @param myStore マイストア情報
     */
    @Parcelize
    data class StoreSelectAction(val myStore: MyStore) : MyStoreSelectUserAction

    /**
     * 詳細
     * @param storeInfo 店舗の基本情報
     */
    @Parcelize
    data class StoreSelectFromWebAction(val storeInfo: StoreInfo) : MyStoreSelectUserAction

    /**
     * 店舗検索
     */
    @Parcelize
    object StoreSearchAction : MyStoreSelectUserAction
}
