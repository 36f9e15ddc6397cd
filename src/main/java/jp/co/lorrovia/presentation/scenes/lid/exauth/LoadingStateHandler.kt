package jp.co.lorrovia.presentation.scenes.lid.exauth

internal class LoadingStateHandler(private val fragment: PrivacyStatementFragment) : (Boolean) -> Unit {
    /**
     * Each call makes exactly one call on the fragment: true runs showProgress, false runs
     * onActionDone.
     */
    override fun invoke(p1: Boolean) =
        fragment.run { if (p1) showProgress() else onActionDone() }
}
