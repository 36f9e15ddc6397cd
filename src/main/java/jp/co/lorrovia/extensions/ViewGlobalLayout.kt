package jp.co.lorrovia.extensions

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs action on every global layout of the view, unlike doOnGlobalLayout which runs it once. The
 * listener stays registered; the returned listener can be passed to
 * removeOnGlobalLayoutListener.
 */
fun <T : View> T.addOnGlobalLayoutListener(action: (view: T) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
    val listener = ViewTreeObserver.OnGlobalLayoutListener { action(this) }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}
