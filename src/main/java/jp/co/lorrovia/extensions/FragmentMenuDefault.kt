package jp.co.lorrovia.extensions

import androidx.annotation.MenuRes
import androidx.fragment.app.Fragment

/*
 * The menu-resource form of addMenu with a no-op onPrepareMenu, under the name the fragments call
 * it by (its JVM name), as an extension and with the fragment as first argument.
 */

fun Fragment.addMenuResourceDefault(
    @MenuRes menuResourceId: Int,
    onMenuItemSelected: (menuItemId: Int) -> Boolean
) = addMenu(menuResourceId, onMenuItemSelected)

@JvmName("addMenuResourceDefaultTo")
fun addMenuResourceDefault(
    fragment: Fragment,
    @MenuRes menuResourceId: Int,
    onMenuItemSelected: (menuItemId: Int) -> Boolean
) = fragment.addMenu(menuResourceId, onMenuItemSelected)
