/*
 * Supplies creation extras for a view model, using function's result when present and otherwise
 * the host activity's default extras.
 */
package jp.co.lorrovia.presentation.scenes.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SettingsCreationExtrasGetter(private val fragment: Fragment) : () -> CreationExtras {
    private val function: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
