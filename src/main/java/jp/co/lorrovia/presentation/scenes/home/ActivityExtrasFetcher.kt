/*
 * Produces ViewModel creation extras from a producer when one is set, otherwise from the host
 * activity's defaults.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasFetcher(private val fragment: Fragment) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Falls back to the activity, so it throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
