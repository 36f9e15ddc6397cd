/*
 * On each point-card state, shows the logo for the user's card type, unless the last home action
 * was opening the store or a coupon.
 */
package jp.co.lorrovia.presentation.scenes.home

internal class PointCardImageLambda(
    private val fragment: HomeFragment,
) : (HomeViewModel.PointCardState) -> Unit {
    override fun invoke(state: HomeViewModel.PointCardState) {
        if (fragment.homeScreenEvent !is HomeAction.OpenStore && fragment.homeScreenEvent !is HomeAction.OpenCoupon) {
            fragment.binding.imageFirst.setImageResource(HomeFragment.getPointCardLogo(fragment.userDataModel.cardType))
        }
    }
}
