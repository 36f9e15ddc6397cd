package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.lifecycle.MediatorLiveData

class CheckableItemsObserver(private val data: MediatorLiveData<Boolean>) : (List<CheckableItem>) -> Unit {
    override fun invoke(checkableItems: List<CheckableItem>) {
        // True when any item is checked; an empty list gives false.
        data.value = checkableItems.any { it.isChecked }
    }
}
