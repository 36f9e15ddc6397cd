/*
 * Closes any open coupon row swipe when invoked, ignoring its argument.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

internal class ResetSwipeLambda(private val outer: MyBoxTopFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        outer.swipeCallback.clearSwipe()
    }
}
