/*
 * Relays a loading flag to the topics fragment: true calls showProgress, false calls onActionDone.
 */
package jp.co.lorrovia.presentation.scenes.topics

internal class LoadingStateHandler(private val fragment: TopicsFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.showProgress()
        } else {
            fragment.onActionDone()
        }
    }
}
