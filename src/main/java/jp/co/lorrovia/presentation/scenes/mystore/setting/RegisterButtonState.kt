/*
 * Two singleton states, each fixing one View visibility, so a binding shows or removes the
 * register button through visibility alone.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import android.view.View

sealed class RegisterButtonState {

    object VisibleRegisterButtonState : RegisterButtonState() {

        override val visibility: Int = View.VISIBLE
    }

    object GoneRegisterButtonState : RegisterButtonState() {

        override val visibility: Int = View.GONE
    }

    abstract val visibility: Int

    companion object
}
