/*
 * Applies a detail UI model to the fragment's view binding, loads its image and switches the
 * progress state.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.LoadingDrawable
import jp.co.lorrovia.android.R

class MileageCampaignDetailBinder(private val fragment: MileageCampaignFragment) :
    (MileageCampaignDetailUiModel) -> Unit {

    override fun invoke(uiModel: MileageCampaignDetailUiModel) {
        fragment.binding.apply {
            viewModel = uiModel
            imageView.apply {
                val drawable = LoadingDrawable(context)
                // requireContext throws when the fragment is detached, so binding must happen
                // while it is attached; a new LoadingDrawable shows until the image arrives, and
                // ic_noimage_small shows on failure.
                Glide.with(fragment.requireContext())
                    .load(uiModel.imageUrl)
                    .placeholder(drawable)
                    .error(R.drawable.ic_noimage_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this)
            }
        }
        // Each bind calls exactly one of the two, so every new model sets the progress state.
        if (uiModel.isInLoading) {
            fragment.showProgress()
        } else {
            fragment.onActionDone()
        }
    }
}
