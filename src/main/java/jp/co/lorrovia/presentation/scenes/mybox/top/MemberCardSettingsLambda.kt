/*
 * A callback that takes Unit and navigates from the My Box top destination to the member card
 * settings activity through the shared scene helper.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class MemberCardSettingsLambda(private val fragment: MyBoxTopFragment) : (Unit) -> Unit {
    override fun invoke(Unit: Unit) {
        // The nav controller comes from the fragment's view, so null is passed whenever that view
        // is absent.
        BaseSceneFragment.navigateTo(fragment, fragment.view?.let { Navigation.findNavController(it) }, R.id.myBoxTopFragment, R.id.action_myBoxTopFragment_to_memberCardSettingActivity)
    }
}
