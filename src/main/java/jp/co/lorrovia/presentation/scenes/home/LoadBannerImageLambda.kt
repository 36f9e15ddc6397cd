/*
 * Loads the notice image URL from the UI state into the fragment's second image view with Glide.
 * It shows a loading drawable while the image loads and a fixed no-image drawable if loading
 * fails.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.bumptech.glide.Glide
import drawable.LoadingDrawable
import homeui.HomeUiState
import jp.co.lorrovia.android.R

// HomeFragment class body lambdas

internal class LoadBannerImageLambda(private val fragment: HomeFragment) : Function1<HomeUiState, Unit> {
    override fun invoke(uiState: HomeUiState) {
        Glide.with(fragment.binding.root.context)
            .load(uiState.notice?.imageUrl)
            .placeholder(LoadingDrawable(fragment.binding.root.context))
            .error(R.drawable.noimage_1000_320)
            .into(fragment.binding.imageSecond)
    }
}
