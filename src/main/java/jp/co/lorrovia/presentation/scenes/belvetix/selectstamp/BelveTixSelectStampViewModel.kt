/*
 * Loads the campaign item for this screen and submits the chosen stamp, reporting results as
 * LiveData. Each request sets loadingState to true and resets it in finally, and the result goes
 * to campaignEvents or stampValuesEvents, while failures go to errorEvents. The load runs in
 * viewModelScope and the stamp request runs in this class's own Main-dispatched scope, which
 * onCleared cancels. sendUidLog uses GlobalScope, so it is not tied to the view model's lifetime.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import app.analytics.BelveTixStore
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.cart.CartRepository
import app.log.StampGetLog

@HiltViewModel
class BelveTixSelectStampViewModel @Inject constructor(
    val model: CartRepository,
    val uidLogModel: LogMonitorRepository,
) : ViewModel(), CoroutineScope {

    /**
     * With a SupervisorJob, a failing child does not cancel the other coroutines in this scope.
     */
    val job = SupervisorJob()

    /**
     * The Main dispatcher lets the coroutines below assign LiveData values directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * エラーイベント
     */
    val errorEvents = MutableLiveData<Event2<Exception>>()

    /**
     * The fragment opens each value as a URI.
     */
    val stringEvents = MutableLiveData<Event2<String>>()

    /**
     * スタンプステータス更新イベント
     */
    val stampValuesEvents = MutableLiveData<Event2<BelveTixStore>>()

    /**
     * 読み込み中フラグ
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * スタンプカード情報
     */
    val campaignEvents = MutableLiveData<Event2<CampaignItem.BelveTixItem>>()

    /**
     * Uses the repository's cached item list; when it is null, no coroutine starts and no loading
     * or event is emitted. Clearing it first means a second call does nothing until the list is
     * refilled.
     */
    fun findCampaignItems(campaignId: String) {
        val belveTixList = model.getItemList()
        if (belveTixList != null) {
            model.clearItemList()
            viewModelScope.launch {
                loadingState.value = true
                try {
                    // first throws NoSuchElementException when no saved item has this campaignId;
                    // the catch below reports that through errorEvents.
                    campaignEvents.value = Event(
                        model.saveItems(belveTixList, false).first { it.item.getCampaignId() == campaignId }
                    )
                } catch (e: Exception) {
                    errorEvents.value = Event(e)
                } finally {
                    loadingState.value = false
                }
            }
        }
    }

    /**
     * On success the same store object is emitted so the fragment can hand it to the next screen.
     * On failure the log item is passed to addItem before the error is reported.
     */
    fun checkStampValues(updateStampInfo: BelveTixStore, logItem: StampGetLog) {
        launch {
            loadingState.value = true
            try {
                // The log item is the logger the stamp request reports its response to.
                model.updateItem(updateStampInfo, logItem)
                stampValuesEvents.value = Event(updateStampInfo)
            } catch (e: Exception) {
                model.addItem(logItem)
                errorEvents.value = Event(e)
            } finally {
                loadingState.value = false
            }
        }
    }

    fun sendUidLog(logItem: StampGetLog? = null) {
        GlobalScope.launch {
            // With no log item, only the stored logs are sent.
            model.addItem(logItem)
        }.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the coroutines started by checkStampValues; viewModelScope is cancelled by the
        // framework itself.
        job.cancel()
    }
}
