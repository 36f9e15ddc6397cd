/*
 * Handles tutorial button clicks. Any id other than the start button does nothing. The start
 * button clears the session model, navigates past the tutorial and logs a select_content analytics
 * event.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import jp.co.lorrovia.android.R

internal class StartButtonClickLambda(private val fragment: FirstTimeTutorialBaseFragment) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        if (id == R.id.btnStart) {
            val viewModel = fragment.viewModel
            try {
                viewModel.model.clear()
            } catch (e: Exception) {
                // A failure from clear is posted to the view model's error LiveData instead of
                // being thrown, so navigation and logging still run.
                viewModel.error.value = e
            }

            //画面遷移
            FirstTimeTutorialBaseFragment.navigateAfterTutorial(fragment)
            fragment.logFirebaseEventWithBuilder("select_content", StartButtonAnalyticsLambda)
        }
    }
}
