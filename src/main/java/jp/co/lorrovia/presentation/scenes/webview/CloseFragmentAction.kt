/*
 * Click handler that finishes the fragment's host activity with RESULT_OK, so the caller sees a
 * success result.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.app.Activity
import android.view.View

internal class CloseFragmentAction(
    private val fragment: WebViewFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.requireActivity().setResult(Activity.RESULT_OK)
        fragment.requireActivity().finish()
    }
}
