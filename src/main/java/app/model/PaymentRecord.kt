/*
 * Contract for a serializable payment record carrying transaction, gateway, trade and store
 * details, each of which may be null.
 */
package app.model

import java.io.Serializable

interface PaymentRecord : Serializable {

    val transactionId: String?
    val gatewayCode: String?

    fun isReserved(): Boolean
    fun isCashBack(): Boolean

    /**
     * These comparison predicates have no body here, so each implementation decides what counts as
     * the same trade or store.
     */
    fun isSameTrade(other: PaymentRecord): Boolean
    fun isSameStore(other: PaymentRecord): Boolean

    val tradeId: Long?
    val cashBackStoreFlag: Long?
    val storeName: String?
    val storeAddress: String?
    val storeTel: String?

    class PaymentRecordEmpty

    object PaymentRecordHolder
}
