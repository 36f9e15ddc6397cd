/*
 * Passes a home screen element list to the fragment's section adapter, cast without per-element
 * checks to Groupie Group items.
 */
package jp.co.lorrovia.presentation.scenes.home

/**
 * ホーム画面要素一覧更新オブザーバー。
 */
internal class ListUpdater(private val fragment: HomeFragment) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        fragment.sectionAdapter.update(list as List<com.xwray.groupie.Group>)
    }
}
