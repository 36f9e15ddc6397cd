/*
 * Holds a trade's ID, start date and cash-back details, and only the auth token can be reassigned.
 */
package app.model

data class TradeSession(
    var authToken: String,
    val tradeId: Long,
    val startDate: String?,
    val cashBackStoreFlag: Long?,
    val cashBackLimitedDate: String?
)
