package jp.co.lorrovia.presentation.scenes.velralix.productlist

/**
 * 表示フラグに変更があった場合の処理(ローディング)
 * @property fragment フラグメントインスタンス
 */
internal class VisibleToggle(val fragment: VelraLixProductsFragment) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        with(fragment) {
            // True shows the progress display; the false branch calls onActionDone instead.
            if (visible) {
                showProgress()
            } else {
                onActionDone()
            }
        }
    }
}
