package jp.co.lorrovia.presentation.scenes.termsrevision

import android.view.View

/**
 * Click listener shared by several screens; `kind` selects the action performed with `target`.
 */
class TermsRevisionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 needs a TermsRevisionFragment target; any other kind needs a (View?) -> Unit, or
        // the click throws ClassCastException.
        when (kind) {
            0 -> {
                val fragment = target as TermsRevisionFragment
                fragment.viewModel.checkRequiredTerms()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (View?) -> Unit
                function(view)
            }
        }
    }
}
