/*
 * Holds the built list and three click events for the store selection screen, with no logic of its
 * own. The fragment writes groupItems and passes each event's listener to the rows. It then
 * observes the *Live properties, which are the same objects under a second name.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.presentation.view.FilteredLiveData

/**
 * マイストア選択画面ViewModel
 */
@HiltViewModel
class MyStoreSelectViewModel @Inject constructor() : ViewModel() {

    /** グループアイテムのリスト */
    val groupItems = MutableLiveData<List<Group>>()
    /**
     * Same instance as groupItems, not a read-only view, so observers receive whatever is written
     * to groupItems.
     */
    val groupItemsLive = groupItems

    /** 店舗選択イベント */
    val selectStoreEvent = FilteredLiveData<MyStore>()
    val selectStoreEventLive = selectStoreEvent

    /** 選択した店舗の詳細表示イベント */
    val storeFromWebEvent = FilteredLiveData<MyStore>()
    val storeFromWebEventLive = storeFromWebEvent

    /** 店舗検索イベント */
    val notifyEvent = FilteredLiveData<Unit>()
    val notifyEventLive = notifyEvent
}
