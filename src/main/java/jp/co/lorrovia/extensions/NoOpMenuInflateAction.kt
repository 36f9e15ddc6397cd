/*
 * Fits the onCreateMenu parameter of addMenu; passing it leaves the menu without any inflated
 * items.
 */
package jp.co.lorrovia.extensions

import android.view.Menu
import android.view.MenuInflater

/**
 * No-op (Menu, MenuInflater) callback.
 */
internal object NoOpMenuInflateAction : (Menu, MenuInflater) -> Unit {
    override fun invoke(menu: Menu, inflater: MenuInflater) {
        // no-op
    }
}
