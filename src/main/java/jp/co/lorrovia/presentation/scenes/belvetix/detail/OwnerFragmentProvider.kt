/*
 * Function object that returns the fragment it was built with, unchanged.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
