/*
 * Yields the host activity's default ViewModel provider factory; requires the fragment to be
 * attached.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.fragment.app.Fragment

class ActivityFactoryProvider(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? = fragment.requireActivity().defaultViewModelProviderFactory
}
