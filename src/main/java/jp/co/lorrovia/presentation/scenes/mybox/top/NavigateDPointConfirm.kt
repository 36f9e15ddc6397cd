/*
 * Navigates from the box top screen to the confirm dialog action through
 * BaseSceneFragment.navigateTo.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class NavigateDPointConfirm(
    private val fragment: MyBoxTopFragment
) {
    operator fun invoke(it: Unit) {
        BaseSceneFragment.navigateTo(
            fragment,
            fragment.view?.let { view -> Navigation.findNavController(view) },
            R.id.myBoxTopFragment,
            R.id.action_myBoxTopFragment_to_dPointAppConfirmDialog
        )
    }
}
