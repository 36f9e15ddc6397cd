/*
 * Returns the host activity's default view-model factory; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package jp.co.lorrovia.presentation.scenes.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SettingsViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
