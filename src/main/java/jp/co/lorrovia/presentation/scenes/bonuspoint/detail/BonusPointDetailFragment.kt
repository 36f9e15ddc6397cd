/*
 * Reads the campaign from the host activity's intent on every access and hands it to the view
 * model as its detail before anything else runs. It then subscribes to loading, group models,
 * errors and flash messages, and starts one refresh that keeps the loading flag raised until it
 * ends. Two paths enter a group: the confirm button through showFirstGroup, and a group row
 * through the companion's onGroupItemClick. The row path also needs the group list the view model
 * currently holds.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.coupon.state.CouponEligibility
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BonusPointDetailBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * ボーナスポイント詳細画面: the campaign the campaign tab sent under "BUNDLE_BONUS_POINT_ITEM",
 * its groups and the entry to them.
 */
class BonusPointDetailFragment : BaseSceneFragment() {

    companion object {
        /**
         * A group row's entry button: logged, then entered through selectGroupItem.
         */
        fun onGroupItemClick(fragment: BonusPointDetailFragment, item: BonusPointGroupItemUiModel) {
            // The click is logged before the checks below, so it is counted even when nothing is
            // entered.
            fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, EntryAnalyticsTrackingLambda)
            val campaign = fragment.campaign ?: return
            // Nothing is entered while the view model holds no group list.
            val groups = fragment.viewModel.groupItems.value ?: return
            fragment.viewModel.launch { selectGroupItem(fragment.viewModel, campaign, groups, item.groupItem) }
        }
    }

    internal val viewModel: BonusPointDetailViewModel by viewModels()

    internal lateinit var binding: BonusPointDetailBinding2

    /**
     * Not cached. It is null when the fragment is detached, the extra is missing, or the extra is
     * not a CouponEligibility.
     */
    private val campaign: CouponEligibility?
        get() = activity?.intent?.getSerializableExtra("BUNDLE_BONUS_POINT_ITEM") as? CouponEligibility

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bonus_point_detail, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing campaign is treated as a programming error and stops the screen at once
        // instead of showing an empty detail.
        val item = campaign ?: throw IllegalStateException("実装誤り")
        viewModel.detail.value = item

        // The same observer class serves both values: 0 goes with loading and 1 with the group
        // models.
        viewModel.loading.observe(viewLifecycleOwner, BonusPointDetailObserver(this, 0))
        viewModel.groupUiModels.observe(viewLifecycleOwner, BonusPointDetailObserver(this, 1))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorLambda(this)))
        viewModel.flashMessage.observe(viewLifecycleOwner, EventObserver(FlashMessageLambda(this)))

        // The single entry button enters the campaign's first (only) group.
        binding.confirmButton.setOnClickListener {
            logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, EntryAnalyticsLambda)
            viewModel.launch { showFirstGroup(viewModel, item) }
        }

        viewModel.launch {
            // Set before the refresh and cleared in finally, so the progress goes away whether the
            // refresh returns or throws.
            viewModel.loading.value = true
            try {
                refreshBonusPointDetail(viewModel, item)
            } catch (e: Exception) {
                // Any exception is posted as an error event for ErrorLambda instead of escaping
                // the coroutine.
                viewModel.errorEvent.value = Event(e)
            } finally {
                viewModel.loading.value = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "campaign_bp_detail")
            // Sent as an empty id when the campaign cannot be read.
            param("campaign_id", campaign?.campaignId.orEmpty())
        }
    }

    /**
     * Lets helpers outside this class hide the progress that the base scene fragment owns.
     */
    fun hideProgress() = dismissProgress()
}
