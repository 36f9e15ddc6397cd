/*
 * Shows the detail of one regular campaign. The campaign object comes from the hosting activity's
 * intent and is handed to the view model. The view model's state is then rendered by a binder, and
 * its one-shot events go to web page, mileage token and error handlers. Both action buttons use
 * one click listener class, told apart by an index. A screen view analytics event is sent on every
 * resume.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.campaign.model.RegularCampaign
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RegularCampaignBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.mystore.setting.ValueObserver
import jp.co.lorrovia.utils.EventObserver

/**
 * 定常キャンペーン画面
 */
class RegularCampaignFragment : BaseSceneFragment() {
    internal lateinit var binding: RegularCampaignBinding
    /**
     * The view model is scoped to this fragment instance, so it survives configuration changes but
     * not the fragment.
     */
    internal val viewModel: RegularCampaignViewModel by viewModels(
        ownerProducer = { this }
    )

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_regular_campaign, container, false)
        // Lets LiveData expressions in the layout update only while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "campaign_normal")
            // Sends an empty campaign name when no campaign has been selected yet, for example if
            // the intent carried none.
            param("campaign_name", viewModel.selectedCampaignId ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // are not duplicated when it is recreated.
        viewModel.uiState.observe(viewLifecycleOwner, ValueObserver(7) { RegularCampaignStateBinder(fragment = this)(it as RegularCampaignState) })
        viewModel.messageEvents.observe(viewLifecycleOwner, EventObserver(OpenWebPageHandler(fragment = this)))
        viewModel.mileageTokenEvents.observe(viewLifecycleOwner, EventObserver(OpenMileageTokenHandler(fragment = this)))
        viewModel.exceptionEvents.observe(viewLifecycleOwner, EventObserver(ErrorMessageHandler(fragment = this)))

        // Android 13 and later use the typed overload. Older versions cast instead, so a missing
        // or wrongly typed extra simply skips loading.
        activity?.intent?.let { intent ->
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("CAMPAIGN", RegularCampaign::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("CAMPAIGN") as? RegularCampaign
                }
                )?.let { viewModel.loadCampaignDetail(it) }
        }

        // Index 0 marks the LINE button and 1 the action button for the shared listener.
        binding.linerButton.setOnClickListener(RegularCampaignClickListener(this, 0))
        binding.actionButton.setOnClickListener(RegularCampaignClickListener(this, 1))
    }
}
