/*
 * Maps each loading flag to the fragment's progress display: true shows it, false dismisses it.
 */
package jp.co.lorrovia.presentation.scenes.home

/**
 * ローディング状態に応じてプログレス表示を切り替える
 */
internal class LoadingVisibilityLambda(val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        when {
            isLoading -> fragment.showProgress()
            else -> fragment.dismissProgress()
        }
    }
}
