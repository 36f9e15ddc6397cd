/*
 * Maps each loading flag onto the main activity's progress indicator: true shows it, false hides
 * it.
 */
package jp.co.lorrovia.presentation.scenes

/**
 * ローディング状態変化を監視する
 */
class LoadingStateObserver(private val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.showProgress()
        } else {
            activity.hideProgress()
        }
    }
}
