/*
 * Holds the state of a coupon list screen and exposes it as LiveData for a view to observe. load()
 * runs on the IO dispatcher: it initializes the coupon model, tries a refresh, loads coupons and
 * campaigns, joins them into couponListSource and passes them to applyCouponList, which filters
 * them by tags into couponListState. couponListMediator rebuilds the displayed items whenever the
 * coupons, the MyBox campaigns or the search query change. Taps and selections are sent as
 * one-shot Event values. All coroutines share one SupervisorJob that onCleared cancels.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import campaign.CampaignInfo
import com.xwray.groupie.Group
import coupondetail.AppCouponDetailModel
import couponentity.Coupon
import couponmodel.CouponModel
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponItem
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponItemState
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponUiModel
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mybox.MyBoxModel

@dagger.hilt.android.lifecycle.HiltViewModel
class AppCouponsViewModel @javax.inject.Inject constructor(
    private val couponModel: CouponModel,
    private val appCouponDetailModel: AppCouponDetailModel,
    myBoxModel: MyBoxModel,
) : ViewModel(), CoroutineScope {
    private val viewModelJob = SupervisorJob()
    /**
     * Main plus a SupervisorJob, so a failing child coroutine does not cancel the others or the
     * scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + viewModelJob

    private val reloadEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val reloadEventView: LiveData<Event<Unit>> = reloadEvent
    private val myBoxCampaigns: LiveData<List<CampaignInfo>> = myBoxModel.campaigns()
    private val couponListSource = MutableLiveData<CouponList>()
    val searchQuery = MutableLiveData<String>()

    // Rebuilds the coupon items whenever the coupons, the MyBox campaigns or the search query change
    val couponListMediator = MediatorLiveData<List<Group>>().apply {
        addSource(couponListSource) { coupons ->
            value = buildCouponItems(coupons, myBoxCampaigns.value.orEmpty())
        }
        // Campaign changes only rebuild the items once coupons have been set, and they use the new
        // campaigns rather than reading myBoxCampaigns again.
        addSource(myBoxCampaigns) { campaigns ->
            couponListSource.value?.let { value = buildCouponItems(it, campaigns) }
        }
        // A query change also needs coupons; buildCouponItems reads the query from searchQuery
        // itself, so the emitted value is ignored.
        addSource(searchQuery) {
            couponListSource.value?.let { value = buildCouponItems(it, myBoxCampaigns.value.orEmpty()) }
        }
    }
    var previousCampaignIds: List<String>? = null
    var selectedCampaignId: String? = null
    private val errorEvent: MutableLiveData<Event<Exception>> = MutableLiveData()
    val placeholderVisibility = MutableLiveData(View.GONE)
    private val loadingStateSource: MutableLiveData<Boolean> = MutableLiveData()
    val loadingState: LiveData<Boolean> = loadingStateSource

    /**
     * couponSelectedEvent is declared further down, but it is only read when the lambda runs,
     * which is after construction.
     */
    val onCouponSelected: (Coupon) -> Unit = { item ->
        couponSelectedEvent.value = Event(item)
    }
    private val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    private val couponSelectedEvent: MutableLiveData<Event<Coupon>> = MutableLiveData()

    // タップ処理
    private val couponTappedEvent: MutableLiveData<Event<Coupon>> = MutableLiveData()
    val couponTapped: LiveData<Event<Coupon>> = couponTappedEvent
    private val detailOpenEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val detailOpen: LiveData<Event<Unit>> = detailOpenEvent

    private val notifyEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val notify: LiveData<Event<Unit>> = notifyEvent

    private val couponListState =
        MutableLiveData<Pair<List<CouponUiModel>, String?>>()

    val couponListStateView: LiveData<Pair<List<CouponUiModel>, String?>> = couponListState

    private val toastEvent = MutableLiveData<Event<Unit>>()
    val toast: LiveData<Event<Unit>> = toastEvent

    private val selectedItemEvent = MutableLiveData<Event<CouponUiModel>>()
    val selectedItem: LiveData<Event<CouponUiModel>> = selectedItemEvent

    /**
     * The tap event is emitted first; the detail fetch that follows only prefetches, and any
     * failure from it is dropped by runCatching.
     */
    val onCouponTapped: (Coupon) -> Unit = { coupon ->
        couponTappedEvent.value = Event(coupon)
        launch {
            runCatching {
                appCouponDetailModel.fetchDetail(coupon.campaignId)
            }
        }
    }
    val emptyStateVisibility = MutableLiveData(View.GONE)

    /**
     * Any exception thrown inside the block is caught by runCatching and discarded, so a failure
     * here never reaches load's catch.
     */
    private suspend fun applyCouponList(refreshFlg: Boolean, coupons: List<Coupon>) {
        runCatching {
            val recvList = couponModel.fetchTags(refreshFlg)

            val couponsAfterFilter =
                couponModel.filterTags(recvList, coupons)

            val couponListItems = couponsAfterFilter.map {
                CouponUiModel(it)
            }

            // 更新
            when {
                // A refresh always clears the selection, and it uses postValue because load calls
                // this from an IO thread.
                refreshFlg -> {
                    selectedCampaignId = null
                    couponListState.postValue(Pair(couponListItems, null))
                }
                // On first fill the selection is kept only if the filtered result equals the one
                // from the previous call: previous ["A","B"] and new ["A","B"] keeps
                // selectedCampaignId, while new ["A"] clears it.
                this.couponListState.value == null -> {
                    if (previousCampaignIds != couponsAfterFilter) {
                        selectedCampaignId = null
                    }
                    couponListState.value = Pair(couponListItems, selectedCampaignId)
                }
                // Later calls compare the tags already shown with the new result, and only a
                // difference replaces the list and clears the selection; an identical list leaves
                // the state untouched.
                this.couponListState.value?.first?.map { it.tag }?.let { ids ->
                    couponsAfterFilter != ids
                } == true -> {
                    selectedCampaignId = null
                    couponListState.value = Pair(couponListItems, null)
                }
            }
            // Saved for the comparison in the first-fill branch of the next call.
            previousCampaignIds = couponsAfterFilter

            emptyStateVisibility.postValue(
                if (couponsAfterFilter.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }
    }

    fun buildCouponItems(
        appCoupons: CouponList,
        myBoxCampaigns: List<CampaignInfo>
    ): List<Group> {
        val queryFilteredCoupons = run {
            // A null or empty query shows every coupon.
            if (searchQuery.value.isNullOrEmpty()) {
                appCoupons
            } else {
                // Keeps only coupons whose tags contain the query; coupons with null tags are
                // dropped.
                CouponList(appCoupons.coupons.filter { it.tags?.contains(searchQuery.value) == true })
            }
        }

        val items: MutableList<Group> = mutableListOf()

        queryFilteredCoupons.forEach { coupon ->
            val selected = myBoxCampaigns.any { it.campaignId == coupon.campaignId }
            items.add(
                CouponItem(
                    CouponItemState(coupon, selected, false), coupon, onCouponSelected, onCouponTapped
                )
            )
        }

        return items
    }

    /**
     * Only a true selection has any effect; setting searchQuery makes the mediator rebuild the
     * items filtered by the chosen tag.
     */
    fun selectCoupon(selected: Boolean, uiModel: CouponUiModel) {
        if (selected) {
            this.selectedItemEvent.value = Event(uiModel)
            searchQuery.value = uiModel.tag
            selectedCampaignId = uiModel.tag
        }
    }

    fun load() {
        launch(Dispatchers.IO) {
            try {
                progressVisible.postValue(true)
                loadingStateSource.postValue(true)

                couponModel.initialize()
                // A failed refresh does not stop the coupons from being loaded
                runCatching {
                    couponModel.refreshCoupons(true)
                }

                // recvList and myBoxCampaigns are joined in that order into one list, which
                // becomes both the mediator's source and the input to applyCouponList.
                val (recvList, myBoxCampaigns) = withContext(Dispatchers.IO) {
                    couponModel.loadCoupons()
                }

                val myBoxCoupons = recvList + myBoxCampaigns
                couponListSource.postValue(CouponList(myBoxCoupons))
                applyCouponList(true, myBoxCoupons)

            } catch (e: Exception) {
                errorEvent.postValue(Event(e))
                couponListSource.postValue(CouponList(listOf()))
                emptyStateVisibility.postValue(View.GONE)

            } finally {
                progressVisible.postValue(false)
                loadingStateSource.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started through this scope, including a load still in progress.
        viewModelJob.cancel()
    }
}
