/*
 * Error callback that cancels and closes the top fragment's host activity, whatever exception it
 * receives.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

internal class FinishActivityOnError(private val fragment: VelraLixTopFragment) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        // Nothing happens once the fragment is detached.
        fragment.activity?.setResult(android.app.Activity.RESULT_CANCELED)
        fragment.activity?.finish()
        return
    }
}
