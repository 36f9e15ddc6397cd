/*
 * Handles a store picked in search: if its shop code is already in the view model's list, it posts
 * an EmptyEvent; otherwise it starts loading the store by that code.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch

internal class StoreSelectedAction(val fragment: MyStoreSettingFragment) : Function1<StoreInfo, Unit> {
    override fun invoke(storeInfo: StoreInfo) {
        val vm = fragment.viewModel
        val code = storeInfo.shopCode
        fun MyStoreList.existsShopCode(): Boolean? = this.myStores?.any { it.shopCode == code }
        // A null list, null myStores or no match all count as not registered. For example, a list
        // holding "A" and "B" with "B" picked leads to the EmptyEvent.
        val exist = vm.myStoreList.value?.existsShopCode() == true
        if (exist) {
            // 店舗を既に登録済みの場合
            vm.event.value = Event2(MyStoreSettingEvent.EmptyEvent)
        } else {
            vm.viewModelScope.launch(block = LoadMyStoreByIdCoroutine(vm, code))
        }
    }
}
