/*
 * Immutable view state for the store search screen: tint colours for the back and next buttons,
 * and the visibility of the progress bar and the web view. The secondary constructor derives this
 * state from the navigation and loading flags, and create gives the error state.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import android.view.View
import androidx.annotation.ColorRes
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility

data class ZenrinSearchStoreUiModel(
    @ColorRes val backButtonTintColorResId: Int = R.color.grayScale300,
    @ColorRes val nextButtonTintColorResId: Int = R.color.grayScale300,
    val progressBarVisibility: Int = View.GONE,
    val webViewVisibility: Int = View.VISIBLE
) {

    /**
     * Each available direction gets blue300 and each unavailable one grayScale300. For example,
     * (true, false, false) gives a blue back button, a grey next button and progress visibility
     * from false.toVisibility().
     */
    constructor(
        canGoBack: Boolean,
        canGoForward: Boolean,
        isLoading: Boolean
    ) : this(
        backButtonTintColorResId = if (canGoBack) R.color.blue300 else R.color.grayScale300,
        nextButtonTintColorResId = if (canGoForward) R.color.blue300 else R.color.grayScale300,
        progressBarVisibility = isLoading.toVisibility(),
        webViewVisibility = View.VISIBLE
    )

    companion object {
        internal fun create(): ZenrinSearchStoreUiModel {
            // Error state: both buttons are grey, the progress bar is gone and the web view is
            // invisible.
            return ZenrinSearchStoreUiModel(webViewVisibility = View.INVISIBLE)
        }
    }
}
