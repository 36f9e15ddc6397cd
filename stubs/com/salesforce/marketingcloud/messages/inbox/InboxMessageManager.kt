// Stand-in for the Marketing Cloud SDK's inbox message manager
// (com.salesforce.marketingcloud.messages.inbox), which no registry serves; only what
// jp.co.lorrovia.data.scenes.notice.api.InboxMessageRepository and jp.co.lorrovia.utils.MessageReadListener
// call. Nothing is fetched from anywhere: the inbox holds the messages added to it, in memory.
package com.salesforce.marketingcloud.messages.inbox

class InboxMessageManager {

    private val inbox = mutableListOf<InboxMessage>()

    /** The messages in the inbox, deleted ones left out. */
    val messages: List<InboxMessage>
        @Synchronized get() = inbox.toList()

    @Synchronized
    fun addMessage(message: InboxMessage) {
        inbox.removeAll { it.id() == message.id() }
        inbox.add(message)
    }

    /** Marks the message with this id read; an unknown id changes nothing. */
    @Synchronized
    fun setMessageRead(id: String) {
        val index = inbox.indexOfFirst { it.id() == id }
        if (index >= 0) inbox[index] = inbox[index].copy(read = true)
    }
}
