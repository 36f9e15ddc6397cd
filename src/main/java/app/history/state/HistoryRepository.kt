/*
 * Contract for suspending history retrieval, where a null list is distinct from an empty one.
 */
package app.history.state

import app.easypay.EasyPay

interface HistoryRepository {
    suspend fun fetchHistory(): List<EasyPay>?
}
