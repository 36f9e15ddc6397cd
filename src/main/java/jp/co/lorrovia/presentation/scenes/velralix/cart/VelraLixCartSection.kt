package jp.co.lorrovia.presentation.scenes.velralix.cart

/**
 * Lists the cart screen's sections, from Header to Footer.
 */
enum class VelraLixCartSection {
    Header,
    Amount,
    BonusPoint,
    PaymentMethod,
    Form,
    Recipient,
    Footer
}
