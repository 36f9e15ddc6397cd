/*
 * Maps a button id from the tutorial's selected-page event to a way out of the tutorial: skip
 * clears the shared tutorial state, opens the unstaffed activity and finishes this one, and close
 * only finishes it.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed.tutorial

import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R

class TutorialButtonHandler(private val fragment: UnstaffedTutorialBaseFragment) : (Int) -> Unit {
    override fun invoke(buttonId: Int) {
        // Any other id is ignored.
        when (buttonId) {
            //スキップ時の処理
            R.id.btnSkip -> {
                fragment.viewModel.tutorialState.clear()

                Navigation.findNavController(fragment.activity as FragmentActivity, R.id.navHostFragment)
                    .navigate(R.id.action_tutorialBaseFragment_to_unstaffedActivity)
                fragment.requireActivity().finish()
            }
            R.id.btnClose -> {
                fragment.requireActivity().finish()
            }
            else -> {
            }
        }
    }
}
