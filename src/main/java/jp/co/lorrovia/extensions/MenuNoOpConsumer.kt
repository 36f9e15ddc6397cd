/*
 * Empty onPrepareMenu default used by the menu-resource addMenu overload.
 */
package jp.co.lorrovia.extensions

import android.view.Menu

internal object MenuNoOpConsumer : (Menu) -> Unit {

    override fun invoke(menu: Menu) {
    }
}
