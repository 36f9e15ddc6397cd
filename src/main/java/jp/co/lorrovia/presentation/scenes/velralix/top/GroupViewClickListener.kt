/*
 * Routes a click on one view of a reservation card to the item's handlers, chosen by the index
 * fixed when the card is bound.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import android.view.View

/**
 * イベントグループビューのクリックリスナーです。
 *
 * @param owner 操作対象のアイテム
 * @param index 操作対象のビュー識別
 */
internal class GroupViewClickListener(private val owner: VelraLixTopGroupBindableItem, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 passes the order itself. Index 1 and any other index pass the resolved URL and
        // the title, which is empty when null.
        when (index) {
            0 -> owner.onButtonClicked(owner.group)
            1 -> owner.onThumbnailClicked(owner.resolveThumbnailUrl() to owner.group.title.orEmpty())
            else -> owner.onSpecialFeatureLinkClicked(owner.resolveThumbnailUrl() to owner.group.title.orEmpty())
        }
    }
}
