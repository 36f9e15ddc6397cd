package jp.co.lorrovia.extensions

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

// Adds a menu inflated from a menu resource to the host activity, bound to the view lifecycle.
@JvmName("addMenuResource")
fun <T : Fragment> T.addMenu(
    @MenuRes menuRes: Int,
    onMenuItemSelected: (menuItemId: Int) -> Boolean,
    onPrepareMenu: (Menu) -> Unit
) {
    // requireActivity throws IllegalStateException if the fragment is not attached.
    val menuHost: MenuHost = requireActivity()
    // Reading viewLifecycleOwner requires an existing view, so call this between onCreateView and
    // onDestroyView. The provider is removed when that view is destroyed, and the menu is shown
    // only while it is at least RESUMED.
    menuHost.addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(menuRes, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            onPrepareMenu.invoke(menu)
        }

        // Only the item id is passed on. Returning true marks the selection consumed.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            onMenuItemSelected.invoke(menuItem.itemId)
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
}

// Adds a menu built by the given callback to the host activity, bound to the view lifecycle.
@JvmName("addMenuInflater")
fun <T : Fragment> T.addMenu(
    onCreateMenu: (Menu, MenuInflater) -> Unit,
    onMenuItemSelected: (menuItemId: Int) -> Boolean,
    onPrepareMenu: (Menu) -> Unit
) {
    // Same attachment and view-lifecycle rules as the menu-resource variant.
    val menuHost: MenuHost = requireActivity()
    menuHost.addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            onCreateMenu.invoke(menu, menuInflater)
        }

        override fun onPrepareMenu(menu: Menu) {
            onPrepareMenu.invoke(menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            onMenuItemSelected.invoke(menuItem.itemId)
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
}

// Menu resource variant with a no-op onPrepareMenu.
@JvmName("addMenuResourceDefault")
fun Fragment.addMenu(@MenuRes menuRes: Int, onMenuItemSelected: (menuItemId: Int) -> Boolean) =
    addMenu(menuRes, onMenuItemSelected, MenuNoOpConsumer)

// Callback variant with a no-op onPrepareMenu.
@JvmName("addMenuInflaterDefault")
fun Fragment.addMenu(
    onCreateMenu: (Menu, MenuInflater) -> Unit,
    onMenuItemSelected: (menuItemId: Int) -> Boolean
) =
    addMenu(onCreateMenu, onMenuItemSelected, MenuNoOpCallback)
