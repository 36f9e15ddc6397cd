/*
 * Refreshes the fragment on every tick; the tick count is ignored.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed

internal class UnstaffedRefreshHandler(private val fragment: UnstaffedFragment) : (Int) -> Unit {
    override fun invoke(tick: Int) {
        fragment.refresh()
    }
}
