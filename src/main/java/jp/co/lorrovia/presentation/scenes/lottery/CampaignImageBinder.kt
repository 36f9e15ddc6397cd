/*
 * Pushes a campaign model into the data binding and loads its detail image into the image view
 * with Glide. It then either shows progress or finishes, depending on the model's loading flag.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R

internal class CampaignImageBinder(
    private val fragment: LotteryCampaignFragment
) : (LotteryCampaignModel) -> Unit {
    override fun invoke(campaignModel: LotteryCampaignModel) {
        fragment.binding.setViewModel(campaignModel)
        val imageView = fragment.binding.image
        val progressDrawable = ProgressDrawable(imageView.context)
        // Glide shows a progress drawable while fetching and a no-image icon on failure. It caches
        // both the source and the transformed image on disk.
        Glide.with(fragment.requireContext())
            .load(campaignModel.detailImageBaseUrl)
            .placeholder(progressDrawable)
            .error(R.drawable.ic_noimage_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
        // A model built while loading shows the progress indicator; otherwise the fragment's
        // completion handler runs.
        if (campaignModel.isLoading) {
            fragment.showProgress()
        } else {
            fragment.onActionDone()
        }
    }
}
