/*
 * Applies a RegularCampaignState to the fragment's data binding and loads its image with Glide. A
 * progress placeholder shows while the image loads, and a fallback drawable shows if loading
 * fails.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R

class RegularCampaignStateBinder(private val fragment: RegularCampaignFragment) : (RegularCampaignState) -> Unit {
    override fun invoke(state: RegularCampaignState) {
        val binding = fragment.binding
        binding.setRegularCampaignViewModel(state)
        val imageView = binding.imageView
        Glide.with(fragment.requireContext())
            .load(state.imageUrl)
            .placeholder(ProgressDrawable(imageView.context))
            .error(R.drawable.ic_noimage_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
