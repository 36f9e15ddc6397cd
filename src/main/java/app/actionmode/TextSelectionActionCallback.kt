/*
 * Removes the copy, cut and share-text entries from a text selection's action-mode menu when it is
 * created. Prepare and click callbacks report no changes and no handled items.
 */
package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class TextSelectionActionCallback: ActionMode.Callback {

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        menu?.apply {
                // findItem guards each removal, so a menu that lacks one of these entries is left
                // as it is.
                if (menu?.findItem(android.R.id.copy) != null) {
                    menu?.removeItem(android.R.id.copy)
                }
                 if (menu?.findItem(android.R.id.cut) != null) {
                    menu?.removeItem(android.R.id.cut)
                }
                 if (menu?.findItem(android.R.id.shareText) != null) {
                    menu?.removeItem(android.R.id.shareText)
                }
        }
        // Returning true lets the action mode start with the trimmed menu.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
