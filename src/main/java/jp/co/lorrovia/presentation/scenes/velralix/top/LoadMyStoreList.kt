/*
 * Loads the selected group's store list and stores it in saved state. It emits the list as a
 * one-shot event only when it has stores. A missing group or code, a failed load and an empty list
 * all navigate to reservation instead.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope

internal class LoadMyStoreList(private val model: VelraLixTopViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared first so a missing group or a failed load leaves no earlier list for the
        // products navigation to read.
        model.savedStateHandle.set<MyStoreList>("KEY_SAVE_STATE_MY_STORE_LIST", null)
        val selectedGroup = model.selectedGroup
        if (selectedGroup == null) {
            model.navigateToReservation()
            return
        }
        val groupCode = selectedGroup.description
        if (groupCode == null) {
            model.navigateToReservation()
            return
        }
        // The !! turns a null list into an exception, so onFailure covers that case too.
        val result = kotlin.runCatching { model.myStoreModel.loadMyStoreList(groupCode)!! }
        result.onSuccess { myStoreList ->
            model.userPropertyModel.showStoreList(myStoreList)
            model.savedStateHandle.set("KEY_SAVE_STATE_MY_STORE_LIST", myStoreList)
            if (myStoreList.myStores.isNotEmpty()) {
                model.myStoreListState.value = Event2(myStoreList)
            } else {
                model.navigateToReservation()
            }
        }.onFailure {
            model.navigateToReservation()
        }
    }
}
