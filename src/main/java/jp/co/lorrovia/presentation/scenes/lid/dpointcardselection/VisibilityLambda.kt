/*
 * Maps the progress-indicator visibility flag onto the fragment: true shows progress and false
 * dismisses it.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

/**
 * 通信中インジケータ表示状態が変化したときの処理内容
 */
internal class VisibilityLambda(private val fragment: LidDPointCardSelectionFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.showProgress()
        } else {
            fragment.dismissProgress()
        }
    }
}
