package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.extensions.toVisibility

/**
 * LIDトークンが未保存かどうかで、au PAYボタンの表示を切り替える
 */
internal class TorteBexEmptyLambda(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(isTorteBexEmpty: Boolean) {
        // Exactly one of the two buttons is shown: the LID promotion one while no token is stored,
        // the point card one otherwise.
        fragment.binding.btnLidPromotionCalbeZa.root.visibility = isTorteBexEmpty.toVisibility()
        fragment.binding.btnPointCardCalbeZa.root.visibility = (!isTorteBexEmpty).toVisibility()
    }
}
