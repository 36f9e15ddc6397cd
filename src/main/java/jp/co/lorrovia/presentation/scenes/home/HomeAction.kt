/*
 * Lists the user actions on the home screen as a Serializable sealed class, so a when over
 * HomeAction can be exhaustive.
 */
package jp.co.lorrovia.presentation.scenes.home

import java.io.Serializable

sealed class HomeAction : Serializable {
    object OpenMenu : HomeAction()
    object OpenNews : HomeAction()
    object OpenCoupon : HomeAction()
    object OpenStore : HomeAction()
    class PointCardSelected(val pointCardId: String) : HomeAction()

    /**
     * Scrolling and Refreshing carry a flag that defaults to false when omitted.
     */
    class Scrolling(val enabled: Boolean = false) : HomeAction()

    class Refreshing(val enabled: Boolean = false) : HomeAction()
}
