/*
 * Appends the member card's rank as the REQ_PARAM value to a query string.
 */
package app.query

import app.auth.MemberCardView

class QueryBuilder {
    companion object {
        fun buildQuery(query: String, userData: MemberCardView) : String {
            return String.format("%s&REQ_PARAM=%s", query, userData.rank)
        }
    }
}
