package jp.co.lorrovia.extensions

import android.view.Menu
import androidx.annotation.MenuRes
import androidx.fragment.app.Fragment

/*
 * The menu-resource form of addMenu (its JVM name is addMenuResource) under the Kotlin name and the
 * parameter names the screens call it with. All hand on to addMenu.
 */

fun Fragment.addMenuResource(
    @MenuRes resId: Int,
    isSelected: (menuItemId: Int) -> Boolean,
    onPrepare: (Menu) -> Unit,
) = addMenu(resId, isSelected, onPrepare)

@JvmName("addMenuResourceOnSelect")
fun Fragment.addMenuResource(
    @MenuRes resId: Int,
    onMenuItemSelect: (menuItemId: Int) -> Boolean,
    onPrepareOptionMenu: (Menu) -> Unit,
    @Suppress("UNUSED_PARAMETER") byName: Unit = Unit,
) = addMenu(resId, onMenuItemSelect, onPrepareOptionMenu)
