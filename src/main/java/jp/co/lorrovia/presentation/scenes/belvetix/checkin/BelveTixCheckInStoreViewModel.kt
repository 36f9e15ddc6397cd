/*
 * Keeps the check-in screen's state and runs the stamp check-in. The store list, search mode,
 * campaign, selected store and stamp stock live in the SavedStateHandle, so they persist along
 * with the handle, and results go out as Event2-wrapped LiveData for the fragment to act on.
 * checkIn is the main path: stock check, then a camera gate for QR campaigns, then building a
 * BelveTixStore. That store either goes straight to acquireStampEvent or is sent through
 * model.updateItem in a coroutine. The scope is this ViewModel itself, running on the main thread
 * under a SupervisorJob that onCleared cancels.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixMessage
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.cart.CartRepository
import app.location.ShopInfo
import app.analytics.SearchMode
import app.analytics.StampPlanType
import app.analytics.BelveTixType
import app.log.StampGetLog
import app.analytics.BelveTix
import app.analytics.BelveTixStore
import app.analytics.Store
import app.auth.MemberCardView

/**
 * Implements CoroutineScope itself, so the launch in checkIn needs no other scope. userData
 * supplies the member id used as lid.
 */
@HiltViewModel
internal open class BelveTixCheckInStoreViewModel @Inject constructor(
    internal val savedStateHandle: SavedStateHandle,
    internal val model: CartRepository,
    private val userData: MemberCardView,
    internal val uidLogModel: LogMonitorRepository
) : ViewModel(), CoroutineScope {

    /**
     * Keys into savedStateHandle; values stored under them must be types a Bundle can hold for the
     * handle to persist them.
     */
    companion object {
        private const val DEFAULT_INDEX = 0
        private const val KEY_SAVE_STATE_STORE_LIST = "KEY_SAVE_STATE_STORE_LIST"
        private const val KEY_SAVE_STATE_SEARCH_MODE = "KEY_SAVE_STATE_SEARCH_MODE"
        private const val KEY_SAVE_STATE_SELECTED_STORE = "KEY_SAVE_STATE_SELECTED_STORE"
        private const val KEY_SAVE_STATE_STAMP_RALLY_CAMPAIGN = "KEY_SAVE_STATE_STAMP_RALLY_CAMPAIGN"
        /**
         * This class only reads this key, both in checkIn and through stampStockInfo.
         */
        private const val KEY_SAVE_STATE_STAMP_STOCK_INFORMATION = "KEY_SAVE_STATE_STAMP_STOCK_INFORMATION"
    }

    /**
     * Null until setStoreList stores a list.
     */
    val storeList: List<ShopInfo>?
        get() = savedStateHandle.get<List<ShopInfo>>(KEY_SAVE_STATE_STORE_LIST)

    fun setStoreList(storeList: ArrayList<ShopInfo>?) {
        savedStateHandle.set(KEY_SAVE_STATE_STORE_LIST, storeList)
    }

    /**
     * Read and written straight through the handle, so every get sees the latest set.
     */
    var searchMode: SearchMode?
        get() = savedStateHandle.get<SearchMode>(KEY_SAVE_STATE_SEARCH_MODE)
        set(value) = savedStateHandle.set(KEY_SAVE_STATE_SEARCH_MODE, value)

    var belveTixCampaign: BelveTix?
        get() = savedStateHandle.get<BelveTix>(KEY_SAVE_STATE_STAMP_RALLY_CAMPAIGN)
        set(value) = savedStateHandle.set(KEY_SAVE_STATE_STAMP_RALLY_CAMPAIGN, value)

    /**
     * Carries exceptions thrown by the updateItem call in checkIn.
     */
    internal val errorEvent = MutableLiveData<Event2<Exception>>()
    /**
     * True while the updateItem coroutine runs; its finally block resets it on success or failure.
     */
    internal val loading = MutableLiveData<Boolean>()
    /**
     * Bound to the handle key, so any set on that key reaches observers. SelectDefaultStoreAction
     * reads it first and falls back to the first entry of storeList.
     */
    val selectedStore = savedStateHandle.getLiveData<ShopInfo>(KEY_SAVE_STATE_SELECTED_STORE)
    /**
     * Carries no payload, only the fact that the stock key changed. That includes once for a value
     * already present when the mediator gains an active observer.
     */
    internal val stampStockInfo = MediatorLiveData<Event2<Unit>>().apply {
        addSource(savedStateHandle.getLiveData<Store>(KEY_SAVE_STATE_STAMP_STOCK_INFORMATION)) {
            this.triggerEvent()
        }
    }
    /**
     * This and cameraPermissionGranted are the two outputs of checkIn's QR branch; exactly one
     * fires per call.
     */
    internal val cameraPermissionRequired = MutableLiveData<Event2<Unit>>()
    internal val cameraPermissionGranted = MutableLiveData<Event2<Unit>>()
    internal val webViewUrlEvent = MutableLiveData<Event2<String>>()
    /**
     * Fires only after updateItem returns without throwing, carrying the BelveTixStore that was
     * sent.
     */
    internal val stampValuesEvent = MutableLiveData<Event2<BelveTixStore>>()
    /**
     * Fires only for CHARACTER plans with at least one reward, carrying the store with currentShop
     * filled in.
     */
    internal val acquireStampEvent = MutableLiveData<Event2<BelveTixStore>>()
    /**
     * checkIn only ever sends STAMP_ALREADY_ACQUIRED here.
     */
    internal val stampError = MutableLiveData<Event2<BelveTixMessage>>()

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so later checkIn calls can
     * still launch.
     */
    private val job = SupervisorJob()

    /**
     * Main plus the shared job, so code inside launch may assign LiveData.value directly.
     */
    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    final override fun onCleared() {
        super.onCleared()
        // Cancels any coroutine still running from checkIn.
        job.cancel()
    }

    /**
     * Steps run in a fixed order: stamp stock check, then the camera gate, then building the
     * BelveTixStore. Any missing input ends the call quietly.
     */
    fun checkIn(shopInfo: ShopInfo?, permissionChecker: PermissionChecker2, keyword: String?) {
        // Read straight from the handle, since stampStockInfo exposes no value.
        val stampStock = savedStateHandle.get<Store>(KEY_SAVE_STATE_STAMP_STOCK_INFORMATION)
        // A saved stock entry whose history already holds this shop stops the check-in. With no
        // entry saved, any shop passes.
        if (stampStock != null && stampStock.contains(shopInfo)) {
            stampError.value = Event2(BelveTixMessage.STAMP_ALREADY_ACQUIRED)
            return
        }

        val belveTix = belveTixCampaign
        when {
            // Only a BEACON_OR_GPS_AND_QR campaign with a null keyword stops at the camera gate; a
            // non-null keyword skips it. A null campaign makes this false, and the next branch
            // then returns at its campaign check.
            belveTix?.getRallyType() == BelveTixType.BEACON_OR_GPS_AND_QR && keyword == null -> {
                when {
                    // The inner when picks which LiveData to fire, and run sets one event on it.
                    permissionChecker.hasPermission() -> cameraPermissionGranted
                    else -> cameraPermissionRequired
                }.run {
                    value = Event2(Unit)
                }
            }
            else -> {
                // Each ?: return exits with no event and no loading change. For example, a null
                // shopInfo when there is no selected store and storeList is empty or unset.
                val lid = userData.memo ?: return
                val campaign = belveTixCampaign ?: return
                val mode = searchMode ?: return
                val store = shopInfo ?: return
                BelveTixStore(
                    lid = lid,
                    belveTix = campaign,
                    store = store,
                    searchKeyword = keyword,
                    searchMode = mode
                ).let {
                    // The value of this when is the LiveData that gets Event2(it) at its end.
                    // Branches that return skip that assignment, so only CHARACTER with rewards
                    // reaches it.
                    when (it.belveTix.getPlanType()) {
                        StampPlanType.CHARACTER -> {
                            if (it.belveTix.getRewards().isNotEmpty()) {
                                it.apply {
                                    // Copies the saved stock onto the store before the event; it
                                    // is null when no stock is saved.
                                    currentShop = savedStateHandle.get<Store>(KEY_SAVE_STATE_STAMP_STOCK_INFORMATION)
                                }
                                acquireStampEvent
                            } else return
                        }
                        // A null plan type ends the call with no event.
                        null -> return
                        else -> {
                            // Set before launch, so loading is already true when the request
                            // starts.
                            loading.value = true
                            val updateStampInfo = it
                            launch {
                                try {
                                    // The stamp request reports its response to a stamp log
                                    // for this member and campaign.
                                    model.updateItem(
                                        updateStampInfo,
                                        StampGetLog(lid, campaign.getCampaignId(), null)
                                    )
                                    stampValuesEvent.value = Event2(updateStampInfo)
                                } catch (e: Exception) {
                                    errorEvent.value = Event2(e)
                                } finally {
                                    loading.value = false
                                }
                            }
                            // Returns so the trailing .value assignment never runs; this branch
                            // reports through stampValuesEvent or errorEvent.
                            return
                        }
                    }.value = Event2(it)
                }
            }
        }
    }
}
