/*
 * Keeps the bonus point detail state in LiveData and runs group entry requests as coroutines on
 * the main dispatcher under one Job. detail and groupItems must be set before a click has any
 * effect. A click sends the chosen group to CouponRepository.updateSelection, and the entries it
 * returns go to buildGroupUiModels, which replaces groupUiModels for the screen to redraw. Each
 * group model carries an EntryToGroupClickedReference to this ViewModel, so row clicks come back
 * to onEntryToGroupClicked. loading brackets the request, a failure goes to errorEvent and a
 * success fires flashMessage.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import app.coupon.state.CouponStatus
import app.coupon.state.CouponSelection
import app.coupon.state.CouponEligibility
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.coupon3.CouponRepository

/**
 * ボーナスポイント詳細画面
 */
@HiltViewModel
class BonusPointDetailViewModel @Inject constructor(
        /**
         * リポジトリー
         */
        internal val model: CouponRepository,
        internal val campaignModel: CampaignRepository) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched here; cancelling it in onCleared cancels a pending entry
     * request before it can write LiveData of a cleared ViewModel.
     */
    private val job = Job()

    /**
     * エラー通知
     */
    val errorEvent = MutableLiveData<Event<Exception>>()

    /**
     * ボーナスポイント詳細
     */
    val detail = MutableLiveData<CouponEligibility>()

    /**
     * 非同期ローディング
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * グループリスト
     */
    val groupItems = MutableLiveData<List<CouponSelection>>()

    /**
     * グループごとのUIモデル
     */
    val groupUiModels = MutableLiveData<List<BonusPointGroupItemUiModel>>()

    /**
     * UIモデル
     */
    val uiModel = MutableLiveData<BonusPointDetailUiModel>()

    /**
     * フラッシュメッセージ通知
     */
    val flashMessage = MutableLiveData<Event<Unit>>()

    /**
     * The main dispatcher lets the coroutine assign LiveData.value directly, which must happen on
     * the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * グループごとのUIモデルを更新
     */
    internal fun buildGroupUiModels(
        item: CouponEligibility,
        entries: List<CouponStatus>,
        groups: List<CouponSelection>
    ) {

        // 応募状況が詳細と一致しない場合は応募不可
        val stateFailedFlag =
            (item.availableNumber == null || entries.any { it.campaignId != item.campaignId || it.name == null })

        val entryFlag = item.isAllGot(entries)

        this.groupUiModels.value =
            groups
                .map { group ->
                    val isSelected = group.isAllSelected(entries)
                    // Name, description and button show only when the state check above passed and
                    // either this group is fully selected or isAllGot holds. With no entries, the
                    // check depends on availableNumber alone.
                    val nameAndDescriptionEnabled =
                        stateFailedFlag.not() && (isSelected || entryFlag)

                    // Examples where the state check has passed: a fully selected group gets a
                    // disabled during_entry button. An unselected group with isAllGot true gets a
                    // visible, enabled no_entry button. An unselected group with isAllGot false
                    // has its button hidden along with its name and description.
                    BonusPointGroupItemUiModel(
                        nameAndDescriptionEnabled = nameAndDescriptionEnabled,
                        buttonModel =
                        ButtonUiModel(
                            textUiModel = TextUiModel(
                                if (isSelected) R.string.bonus_point_detail_button_during_entry else R.string.bonus_point_detail_button_no_entry
                            ),
                            enabled = stateFailedFlag.not() && isSelected.not()
                        ),
                        buttonVisibility = nameAndDescriptionEnabled.toVisibility(),
                        groupItem = group,
                        onClick = EntryToGroupClickedReference(this)
                    )
                }
    }

    /**
     * グループへの応募
     */
    fun onEntryToGroupClicked(groupItem: CouponSelection) {
        // Returns before touching loading when the detail or the group list has not been set yet.
        val item = detail.value ?: return
        val groups = groupItems.value ?: return

        launch {
            loading.value = true
            try {
                val entries = model.updateSelection(item, groupItem)
                // Rebuilds from the groups captured at click time, not from a newer groupItems
                // value.
                buildGroupUiModels(item, entries, groups)
                flashMessage.value = Event(Unit)
            } catch (e: Exception) {
                errorEvent.value = Event(e)
            } finally {
                loading.value = false
            }
        }
    }
}
