/*
 * On an error, navigates up one destination when a nav controller is returned. The exception
 * itself is ignored.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

/**
 * 通信エラー時
 *
 * @param e 通信結果により受け取ったエラー情報
 */
internal class NavigateUpOnError(val fragment: VelraLixProductsFragment) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        with(fragment) {
            getNavController()?.navigateUp()
        }
    }
}
