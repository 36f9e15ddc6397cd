package jp.co.lorrovia.presentation.scenes.lottery

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R

internal class CampaignImageBinder(
    private val fragment: LotteryCampaignFragment
) : (LotteryCampaignDetailUiModel) -> Unit {
    /**
     * Runs for every detail model, including the empty placeholder, whose blank URL still goes to
     * Glide.
     */
    override fun invoke(campaignModel: LotteryCampaignDetailUiModel) {
        fragment.binding.model = campaignModel
        val imageView = fragment.binding.imgLotteryCampaign
        val progressDrawable = ProgressDrawable(imageView.context)
        Glide.with(fragment.requireContext())
            .load(campaignModel.imageUrl)
            .s(progressDrawable)
            .g(R.drawable.ic_noimage_small)
            .diskCacheStrategy(DiskCacheStrategy.a)
            .into(imageView)
        // A model built while loading ends only the progress indicator; otherwise the fragment's
        // completion handler runs.
        if (campaignModel.isInLoading) {
            fragment.dismissProgress()
        } else {
            fragment.onActionDone()
        }
    }
}
