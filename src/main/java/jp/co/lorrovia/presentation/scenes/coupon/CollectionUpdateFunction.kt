/*
 * Adapts a groupie Section into a plain callback: each collection it receives replaces the
 * section's groups through update.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.xwray.groupie.Group

/**
 * 受け取ったコレクションでレシーバーの表示内容を更新する関数。
 */
internal class CollectionUpdateFunction<T : Group>(
    private val receiver: com.xwray.groupie.Section
) : (Collection<T>) -> Unit {
    override fun invoke(p1: Collection<T>) {
        receiver.update(p1)
    }
}
