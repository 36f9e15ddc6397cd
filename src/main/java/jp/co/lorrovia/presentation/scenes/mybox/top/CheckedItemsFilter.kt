/*
 * Returns a new mutable ArrayList of checked items, treating a null list as empty.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

object CheckedItemsFilter {
    @JvmStatic
    fun filterChecked(list: List<CheckableItem<*>>?): ArrayList<CheckableItem<*>> {
        return (list ?: listOf()).filterTo(ArrayList()) { it.isChecked }
    }
}
