/*
 * Shows one mileage campaign: the view is inflated through data binding, the view model's state
 * and event streams are bound to handler objects, and the campaign from the host activity's intent
 * is passed to the view model. Each resume repeats the campaign code check and logs a screen view.
 * Each button logs a select_content event before delegating to MileageCampaignClickListener.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MileageBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch
import app.mileage2.MileageCampaign

class MileageCampaignFragment : BaseSceneFragment() {

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    val viewModel: MileageCampaignViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MileageBinding2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 finishes the host activity whatever the result code is; other request
        // codes are ignored.
        when (requestCode) {
            1 -> {
                activity?.apply { finish() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // using viewLifecycleOwner stops layout updates once the view is torn down.
        binding = DataBindingUtil.inflate<MileageBinding2>(inflater, R.layout.fragment_mileage_campaign, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // campaignCode stays null until setCampaign has run, and then nothing is checked; the
        // result and any failure of the check are dropped.
        viewModel.campaignCode?.let { campaignCode ->
            viewModel.viewModelScope.launch {
                runCatching { viewModel.campaignModel.isCampaignCodeValid(campaignCode) }
            }
        }
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "campaign_mileage")
            // A missing CAMPAIGN_NAME extra is logged as an empty string.
            param(
                "campaign_name",
                activity?.intent?.getStringExtra("CAMPAIGN_NAME") ?: ""
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            MileageCampaignDetailBinder(this)
        )
        viewModel.messageEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver(MileageCampaignUrlOpener(this))
        )
        viewModel.campaignIdLiveData.observe(
            viewLifecycleOwner,
            EventObserver(MileageCampaignMyPageOpener(this))
        )
        viewModel.exceptionEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver(MileageCampaignErrorDialogHandler(this))
        )
        viewModel.networkErrorEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver(MileageCampaignSystemErrorDialogHandler(this))
        )

        activity?.apply {
            // A missing CAMPAIGN extra, or one that is not a MileageCampaign, yields null and
            // setCampaign is skipped; API 33 and up use the typed getSerializableExtra overload,
            // while older versions cast with as?.
            intent.takeIf { intent -> intent != null }?.let { intent ->
                val campaign = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("CAMPAIGN", MileageCampaign::class.java)
                } else {
                    intent.getSerializableExtra("CAMPAIGN") as? MileageCampaign
                }
                campaign?.also { viewModel.setCampaign(it) }
            }
        }

        binding.linerButton.setOnClickListener {
            sendFirebaseAnalyticsEvent("select_content") {
                param("content_type", "campaign_mileage")
                param("item_id", "detail_btn")
            }
            // Index 0 is the detail button and 1 is the apply button; the analytics event is sent
            // before the click is handled.
            MileageCampaignClickListener(this, 0).onClick(it)
        }

        binding.filledButton.setOnClickListener {
            sendFirebaseAnalyticsEvent("select_content") {
                param("content_type", "campaign_mileage")
                param("item_id", "apply_btn")
            }
            MileageCampaignClickListener(this, 1).onClick(it)
        }
    }

}
