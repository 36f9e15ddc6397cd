/*
 * Attaches the fragment's adapter to the campaign RecyclerView. It then selects at most once a tab
 * whose position was passed in through the fragment arguments.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

class SetupTabsAndAdapter(private val fragment: CampaignFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // With ALLOW, the list restores its saved scroll state as soon as the adapter is attached,
        // instead of waiting for data.
        fragment.adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW

        // The adapter is attached only while none is set, so repeated calls leave the current one
        // in place.
        if (fragment.binding.recyclerView.adapter == null) {
            fragment.binding.recyclerView.adapter = fragment.adapter
        }

        fragment.arguments?.let { fragmentArguments ->
            val defaultTabPosition = fragmentArguments.getInt(
                "BUNDLE_PARAMS_TAB_POSITION",
                TabLayout.Tab.INVALID_POSITION
            )

            // A missing key yields INVALID_POSITION (-1), which skips this block. For example, a
            // value of 2 selects the third tab and also fires its view click listeners. An
            // out-of-range index gets a null tab and does nothing.
            if (defaultTabPosition >= 0) {
                // The requested tab is applied only once
                fragmentArguments.remove("BUNDLE_PARAMS_TAB_POSITION")
                fragment.binding.tabLayout.getTabAt(defaultTabPosition)?.run {
                    select()
                    view.callOnClick()
                }
            }
        }
    }
}
