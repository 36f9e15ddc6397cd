package jp.co.lorrovia.presentation.scenes.velralix.top

internal class FinishActivityOnError(private val fragment: VelraLixTopFragment) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        // Result 0 equals RESULT_CANCELED; nothing happens once the fragment is detached.
        fragment.activity?.setResult(0)
        fragment.activity?.finish()
        return
    }
}
