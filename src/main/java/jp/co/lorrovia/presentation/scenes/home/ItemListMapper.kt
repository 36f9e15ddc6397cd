/*
 * Maps each event order update into Groupie rows published through a mediator LiveData.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import app.home.eventorder.EventOrderItem
import app.home.eventorder.HomeEventOrderItem

class ItemListMapper(
    private val mediator: MediatorLiveData<List<Group>>,
    private val model: HomeViewModel
): (EventOrderItem) -> Unit {
    override fun invoke(uiModel: EventOrderItem) {
        // Setting value replaces the whole list and must happen on the main thread.
        mediator.value = uiModel.items.map { HomeEventOrderItem(it, PairPublisher(model)) }
    }
}
