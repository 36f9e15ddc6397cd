/*
 * Base for items that all take DPointCardKey's id, -3.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.Item

abstract class MyBoxBindableItem<Binding : ViewDataBinding> : com.xwray.groupie.databinding.BindableItem<Binding>(MyBoxItemKey.DPointCardKey.id) {
    /**
     * Final, so subclasses match other items by id alone.
     */
    final override fun isSameAs(other: Item<*>): Boolean {
        return id == other.id
    }
}
