/*
 * Applies one View visibility value to the category chips, the empty view and the chip scroll view
 * at once, so all three show or hide together.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class BindingVisibilityLambda(
  private val owner: CouponTagFragment
) : Function1<Int, Unit> {
  override fun invoke(
    p1: Int
  ) {
    owner.binding.categoryChipGroup.visibility = p1
    owner.binding.emptyView.visibility = p1
    owner.binding.chipScrollView.visibility = p1
  }
}
