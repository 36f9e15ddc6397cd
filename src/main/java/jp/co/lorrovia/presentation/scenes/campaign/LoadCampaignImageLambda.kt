/*
 * Renders a banner ad model into the fragment's campaign image view: Glide loads the notice's
 * image URL, showing a progress drawable meanwhile and a fixed no-image drawable on failure.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import campaign.CampaignBrazeAdBannerUiModel
import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R

/**
 * Loads the banner image of the notice into the campaign image view.
 */
internal class LoadCampaignImageLambda internal constructor(private val fragment: CampaignFragment) :
    (CampaignBrazeAdBannerUiModel) -> Unit {
    override fun invoke(uiModel: CampaignBrazeAdBannerUiModel) {
        val imageUrl = uiModel.notice?.imageUrl
        // The context comes from the binding's root, so the fragment's binding must exist when
        // this runs.
        val context = fragment.binding.root.context
        Glide.with(context).load(imageUrl)
            .placeholder(ProgressDrawable(context))
            .error(R.drawable.noimage_1000_320)
            .into(fragment.binding.campaignImage)
    }
}
