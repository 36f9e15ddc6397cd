/*
 * Callable that closes the tutorial's activity with RESULT_OK.
 */
package jp.co.lorrovia.presentation.scenes.mybox.tutorial

import android.app.Activity

/** チュートリアルの終了通知 */
private class TutorialFinishLambda(private val fragment: MyBoxTutorialContainerFragment) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // Does nothing when the fragment is detached and activity is null.
        fragment.activity?.let { activity ->
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
