/*
 * Yields the host activity's ViewModelStore, so it needs the fragment attached to an activity.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.fragment.app.Fragment

class ActivityStoreProvider(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? = fragment.requireActivity().viewModelStore
}
