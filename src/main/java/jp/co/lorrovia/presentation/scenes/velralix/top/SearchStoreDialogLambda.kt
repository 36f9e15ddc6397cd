package jp.co.lorrovia.presentation.scenes.velralix.top

import androidx.core.os.bundleOf

internal class SearchStoreDialogLambda(private val fragment: VelraLixTopFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // This request key must equal the one VelraLixTopResultHandler type 1 checks, or
        // the result goes unhandled.
        val dialog = SearchStoreAlertDialogFragment()
        dialog.arguments = bundleOf("ARG_REQUEST_KEY" to "REQUEST_SEARCH_STORE_DIALOG")
        dialog.show(
                fragment.childFragmentManager,
                "click_and_collect_search_store"
        )
    }
}
