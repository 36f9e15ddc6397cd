// Stand-in for the Marketing Cloud SDK's inbox message (com.salesforce.marketingcloud.messages.inbox),
// which no registry serves; only the accessors jp.co.lorrovia.data.scenes.notice.api.InboxMessageRepository calls.
package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

data class InboxMessage(
    private val id: String,
    private val subject: String? = null,
    private val url: String,
    private val sendDateUtc: Date? = null,
    private val startDateUtc: Date? = null,
    private val endDateUtc: Date? = null,
    private val read: Boolean = false,
) {
    fun id(): String = id
    fun subject(): String? = subject
    fun url(): String = url
    fun sendDateUtc(): Date? = sendDateUtc
    fun startDateUtc(): Date? = startDateUtc
    fun endDateUtc(): Date? = endDateUtc
    fun read(): Boolean = read
}
