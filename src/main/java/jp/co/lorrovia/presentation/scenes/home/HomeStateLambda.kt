/*
 * Records each home action on the fragment and starts the matching login flow; other actions are
 * only recorded.
 */
package jp.co.lorrovia.presentation.scenes.home

internal class HomeStateLambda(
    private val fragment: HomeFragment,
) : (HomeAction) -> Unit {
    override fun invoke(event: HomeAction) {
        // PointCardImageLambda reads this field to decide whether to swap the card logo.
        fragment.homeScreenEvent = event
        when (event) {
            HomeAction.OpenCoupon, HomeAction.OpenStore -> {
                fragment.loginViewModel.performLogin(true)
            }
            is HomeAction.PointCardSelected -> {
                fragment.loginViewModel.requestLogin()
            }
            else -> {
            }
        }
    }
}
