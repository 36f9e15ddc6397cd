package jp.co.lorrovia.presentation.scenes.coupon

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * 受け取ったコレクションでレシーバーの表示内容を更新する関数。
 */
private class CollectionUpdateFunction(
    private val receiver: com.xwray.groupie.Section
) : (Collection<Item<GroupieViewHolder>>) -> Unit {
    /**
     * The collection goes to the receiver as given, with no filtering or copying here.
     */
    override fun invoke(p1: Collection<Item<GroupieViewHolder>>) {
        receiver.update(p1)
    }
}
