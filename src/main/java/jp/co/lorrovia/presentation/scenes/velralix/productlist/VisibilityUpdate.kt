/*
 * Applies one visibility value, such as View.VISIBLE or View.GONE, to the category chips, the
 * divider and the chip scroll view together.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

/**
 * 通信結果により一覧画面の表示・非表示の切り替え
 *
 * @param visibility 通信結果により変更されるデータ
 */
internal class VisibilityUpdate(val fragment: VelraLixProductsFragment) : Function1<Int, Unit> {
    override fun invoke(visibility: Int) {
        with(fragment) {
            binding.categoryChips.visibility = visibility
            binding.divider.visibility = visibility
            binding.chipScrollView.visibility = visibility
        }
    }
}
