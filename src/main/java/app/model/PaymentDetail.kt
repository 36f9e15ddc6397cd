package app.model

import java.io.Serializable

/**
 * One product line of a self-pay trade history entry (SelfPayHistoryResponse.TradeDetailItem). It
 * has no members of its own; it is Serializable because the PaymentRecord holding it is.
 */
interface PaymentDetail : Serializable
