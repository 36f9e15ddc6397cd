package jp.co.lorrovia.presentation.scenes

import android.view.KeyEvent
import android.view.View

/**
 * Key listener of BaseSceneFragment.enableBackKeyHandling: the focused view takes the back key, so
 * it does not leave the screen; other keys pass on.
 */
class BackKeyListener : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
