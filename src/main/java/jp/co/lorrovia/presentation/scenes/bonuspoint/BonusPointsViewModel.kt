/*
 * Builds the bonus point campaign list for a screen and tracks its loading and error state.
 * refresh loads campaigns in the view model scope only for a logged-in user who can use coupons,
 * and stores them in campaignStates. sections merges those campaigns with the coupons observed
 * from couponModel and emits a fresh Section whenever either one changes. Errors, refresh
 * completion and loading visibility reach the view through LiveData.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Section
import coupon.CouponModel
import dagger.hilt.android.lifecycle.HiltViewModel
import entity.Campaign
import entity.Coupon
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventUtils
import kotlinx.coroutines.launch
import userdata.UserDataModel

@HiltViewModel
class BonusPointsViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val couponModel: CouponModel
) : ViewModel() {
    /**
     * 読み込み進捗表示のVisibility
     */
    val loadingVisibility = MutableLiveData<Int>(View.GONE)

    private val selectedCampaign = MutableLiveData<Event<Campaign>>()
    /**
     * Handed to every BonusPointItem built below; each click wraps the campaign in a new Event.
     */
    val onCampaignClick = { campaign: Campaign ->
        selectedCampaign.value = Event(campaign)
    }

    init {
        userDataModel.loadUserData()
    }

    private val refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEventSource: LiveData<Event<Unit>>
        get() = refreshEvent

    private val coupons = couponModel.observeCoupons()
    private val campaignStates = MutableLiveData<List<Campaign>>()

    /**
     * リスト
     */
    val sections = MediatorLiveData<Event<List<Section>>>().apply {
        // Each source rebuilds the whole list from both latest values. A source that has not
        // emitted yet counts as an empty list, so campaigns that arrive before coupons still
        // render.
        addSource(campaignStates) {
            val adapter = Section()
            adapter.addAll(buildSections(it, coupons.value ?: emptyList()))
            value = Event(listOf(adapter))
        }
        addSource(coupons) {
            val adapter = Section()
            adapter.addAll(buildSections(campaignStates.value ?: emptyList(),
                it
            ))
            value = Event(listOf(adapter))
        }
    }

    private fun buildSections(
        campaigns: List<Campaign>,
        coupons: List<Coupon>
    ): ArrayList<BonusPointItem> {
        val sections = ArrayList<BonusPointItem>()

        // Produces one item per campaign, in campaign order, so coupons with no campaign add
        // nothing.
        campaigns.forEach { campaign ->
            sections += BonusPointItem(campaign, campaign.matchingCoupon(coupons), onCampaignClick)
        }

        return sections
    }

    val errorEvent = MutableLiveData<Event<Exception>>()

    /**
     * リフレッシュ動作
     */
    fun refresh(silent: Boolean) {
        viewModelScope.launch {
            try {
                loadingVisibility.value = View.VISIBLE

                // 取得不可のときはAPIリクエストしない
                val campaigns = if (userDataModel.isLoggedIn() && userDataModel.canUseCoupons()) {
                    couponModel.refreshCoupons(silent)
                    couponModel.getBonusPointCampaigns()
                } else {
                    emptyList()
                }

                campaignStates.value = campaigns
            } catch (e: Exception) {
                errorEvent.value = Event(e)
                // Clears the list on failure so that old campaigns are not shown beside the error.
                campaignStates.value = emptyList()
            } finally {
                // A silent refresh still hides the loading indicator, but it sends no refresh
                // event.
                if (!silent) {
                    EventUtils.fire(refreshEvent)
                }
                loadingVisibility.value = View.GONE
            }
        }
    }
}
