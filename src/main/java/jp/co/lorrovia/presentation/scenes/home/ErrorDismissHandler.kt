/*
 * Resets the fragment's homeScreenEvent to null whenever any exception arrives, whatever its type.
 */
package jp.co.lorrovia.presentation.scenes.home

/**
 * 例外を受け取った際にhomeScreenEventをクリアする。
 */
internal class ErrorDismissHandler(private val fragment: HomeFragment) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        // 状態をリセット
        fragment.homeScreenEvent = null
    }
}
