// Stand-in for the Marketing Cloud SDK's in-app message types (com.salesforce.marketingcloud),
// which no registry serves; only what jp.co.lorrovia.utils.MarketingCloudHelper and the home screen call.
package com.salesforce.marketingcloud.messages.iam

class InAppMessage(private val id: String) {
    fun id(): String = id
}

class InAppMessageManager {

    interface EventListener {
        fun shouldShowMessage(message: InAppMessage): Boolean
        fun didShowMessage(message: InAppMessage)
        fun didCloseMessage(message: InAppMessage)
    }

    private var listener: EventListener? = null

    fun setInAppMessageListener(listener: EventListener?) {
        this.listener = listener
    }

    /**
     * Offers a message to the listener; returns whether it was shown. The stand-in has no message
     * source, so only a caller of this method brings messages.
     */
    fun offer(message: InAppMessage): Boolean {
        val l = listener ?: return false
        if (!l.shouldShowMessage(message)) return false
        l.didShowMessage(message)
        return true
    }

    /** Shows the message with this id at once, without asking shouldShowMessage. */
    fun showMessage(messageId: String) {
        listener?.didShowMessage(InAppMessage(messageId))
    }

    fun close(message: InAppMessage) {
        listener?.didCloseMessage(message)
    }
}
