/*
 * Hands a chosen store back to the calling screen as a fragment result under a fixed request and
 * result key, then leaves this screen.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import kotlin.Unit

internal class StoreSelectedFunction(private val fragment: ZenrinSearchStoreFragment) : Function1<StoreInfo, Unit> {
    override fun invoke(storeInfo: StoreInfo) {
        fragment.setFragmentResult("REQUEST_KEY_SEARCH_STORE", bundleOf(
            "RESULT_KEY_SEARCH_STORE" to storeInfo
        ))
        // If the fragment has no view, the result is still set but no navigation happens and the
        // screen stays open.
        Navigation.findNavController(fragment.view ?: return).navigateUp()
    }
}
