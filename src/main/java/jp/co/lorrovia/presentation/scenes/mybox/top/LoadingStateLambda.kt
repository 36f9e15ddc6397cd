package jp.co.lorrovia.presentation.scenes.mybox.top

internal class LoadingStateLambda(private val outer: MyBoxTopFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws if not a Boolean; true shows progress, false calls onActionDone.
        if (p1 as Boolean) {
            outer.showProgress()
        } else {
            outer.onActionDone()
        }
    }
}
