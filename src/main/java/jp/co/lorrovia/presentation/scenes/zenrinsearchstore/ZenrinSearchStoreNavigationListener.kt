/*
 * A click handler whose behaviour is chosen by an integer code. Code 0 steps the fragment's web
 * view back, code 1 steps it forward, and any other value navigates up out of the screen.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import android.view.View
import androidx.navigation.Navigation

class ZenrinSearchStoreNavigationListener(
    private val fragment: ZenrinSearchStoreFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // web view back
            0 -> with(fragment.binding.webView) {
                // With no history in that direction the click does nothing, and the UI state is
                // left unchanged.
                if (canGoBack()) {
                    goBack()
                    // Button tints are read again after the step, so a button turns grey once its
                    // direction has no more history; hasError is passed as false.
                    fragment.viewModel.setUiState(false, canGoBack(), canGoForward())
                }
            }
            // web view forward
            1 -> with(fragment.binding.webView) {
                if (canGoForward()) {
                    goForward()
                    fragment.viewModel.setUiState(false, canGoBack(), canGoForward())
                }
            }
            else -> {
                Navigation.findNavController(fragment.view ?: return).navigateUp()
            }
        }
    }
}
