package jp.co.lorrovia.presentation.scenes.belrarix

/**
 * Screen a finished point-card or event-coupon flow returns to.
 */
sealed class Destination {
    object Home : Destination()
}
