/*
 * Empty onPrepareMenu default used by the callback-based addMenu overload.
 */
package jp.co.lorrovia.extensions

import android.view.Menu

internal object MenuNoOpCallback : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        // no-op
    }
}
