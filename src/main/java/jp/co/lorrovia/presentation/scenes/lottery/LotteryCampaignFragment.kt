/*
 * Shows one lottery campaign taken from the hosting activity's intent. onCreateView inflates the
 * data-binding layout. onViewCreated attaches observers for the view model's campaign data, UI
 * state and three event streams, then posts the campaign into the view model, which derives the UI
 * state from it. onResume logs a screen-view analytics event with the campaign name. A result with
 * request code 1 closes the activity.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LotteryBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch
import lottery.LotteryCampaign

class LotteryCampaignFragment : BaseSceneFragment() {

    companion object {

        const val NO_REQUEST = 0

    }

    /**
     * Scoped to this fragment, so the instance and its LiveData survive configuration changes
     * until the fragment is finally destroyed.
     */
    internal val viewModel: LotteryCampaignViewModel by viewModels()

    /**
     * Re-reads the intent on every access. The safe cast yields null when the extra is missing or
     * holds another type.
     */
    private val campaign: LotteryCampaign?
        get() {
            val result = activity?.intent?.getSerializableExtra("EXTRA_LOTTERY_CAMPAIGN")
            return result as? LotteryCampaign
        }

    internal lateinit var binding: LotteryBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_campaign, container, false)
        // Binding expressions then follow the view's lifecycle and stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()

        // A missing campaign still logs the event, with an empty campaign name.
        val campaignName = campaign?.kikakuName ?: ""
        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(
                FirebaseAnalytics.Param.SCREEN_NAME,
                "campaign_lottery"
            )
            param(
                "campaign_name",
                campaignName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers use viewLifecycleOwner, so they detach with the view. A recreated view
        // gets fresh observers, and each one receives the latest held value.
        viewModel.campaignData.observe(
            viewLifecycleOwner,
            CampaignDetailBinder(this)
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            CampaignImageBinder(this)
        )
        viewModel.mideTiaTokenEventData.observe(
            viewLifecycleOwner,
            EventObserver(OpenMideTiaPageLambda(this))
        )
        viewModel.exceptionEventData.observe(
            viewLifecycleOwner,
            EventObserver(ShowErrorLambda(this))
        )
        viewModel.throwableEventData.observe(
            viewLifecycleOwner,
            EventObserver(ShowErrorDialogLambda(this))
        )
        val model = viewModel
        val lotteryCampaign = campaign
        // Precondition: the activity must be started with a LotteryCampaign under
        // "EXTRA_LOTTERY_CAMPAIGN". Otherwise the view cannot be set up and this throws.
        if (lotteryCampaign == null) {
            throw IllegalStateException("実装誤り")
        }
        // Observers are registered first, so the posted campaign reaches the detail binder. It
        // also reaches the view model's mediator, which rebuilds uiState from it.
        model.viewModelScope.launch {
            model._campaignData.postValue(lotteryCampaign)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 acts. Every other code leaves the screen open.
        when (requestCode) {
            1 -> {
                // 一連の処理が処理は全て終わった場合には、画面を閉じる
                activity?.finish()
            }
        }
    }
}
