/*
 * Holds the reservation list screen's state as LiveData for results, errors, loading, close events
 * and list groups. It runs coroutines on the main dispatcher under its own Job, and
 * toBindableItems turns PointCardInfo records into rows whose taps go to itemClickHandler's
 * listener.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.task.CartSyncUseCase
import auth.token.TokenProvider
import clickcollect.PointCardInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.error.ErrorBodyException
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@HiltViewModel
class VelraLixReservationListViewModel @Inject constructor(
    val reserveModel: CartSyncUseCase,
    val tokenModel: TokenProvider,
) : ViewModel(), CoroutineScope {

    private val job = Job()

    /**
     * Every coroutine launched in this scope runs on Main and is cancelled in onCleared, when the
     * job is cancelled.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    val reservationResultLiveData = MutableLiveData<Event2<ErrorBodyException>>()
    val errorLiveData = MutableLiveData<Event2<Exception>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    internal val closeEventLiveData = MutableLiveData<Event2<Unit>>()
    /**
     * closeEventSource and itemClickHandlerSource are the same objects as their backing fields,
     * not separate streams.
     */
    val closeEventSource = closeEventLiveData

    val historyItemsLiveData = MutableLiveData<List<com.xwray.groupie.Group>>()

    val displayItemsLiveData = MutableLiveData<List<com.xwray.groupie.Group>>()

    val itemClickHandler = FilteredLiveData<PointCardInfo>()
    val itemClickHandlerSource = itemClickHandler

}

/**
 * Presizes the result list to the input's size; an empty input gives an empty list.
 */
internal fun VelraLixReservationListViewModel.toBindableItems(
    historyItems: List<PointCardInfo>
) = historyItems.mapTo(ArrayList(historyItems.size)) { item ->
    VelraLixReservationListBindableItem(
        item,
        VelraLixReservationListItemUiModel(item),
        itemClickHandler.listener
    )
}
