/*
 * Switches the main activity to the campaign tab, passing no navigation arguments, whenever
 * invoked.
 */
package jp.co.lorrovia.presentation.scenes

import jp.co.lorrovia.android.R

class CampaignNavigation(private val activity: MainActivity) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        activity.selectTabAndNavigate(R.id.nav_campaign, null)
    }

}
