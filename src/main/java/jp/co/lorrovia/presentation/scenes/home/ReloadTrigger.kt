/*
 * Opens the fragment's order list each time it fires.
 */
package jp.co.lorrovia.presentation.scenes.home

internal class ReloadTrigger(private val fragment: HomeFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.openOrderList()
    }
}
