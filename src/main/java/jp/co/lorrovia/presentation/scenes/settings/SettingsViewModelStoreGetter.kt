/*
 * Returns the host activity's ViewModelStore, so view models stored there live as long as that
 * activity.
 */
package jp.co.lorrovia.presentation.scenes.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SettingsViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
