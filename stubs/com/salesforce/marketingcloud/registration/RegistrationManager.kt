// Stand-in for the Marketing Cloud SDK's registration types
// (com.salesforce.marketingcloud.registration), which no registry serves; only what
// jp.co.lorrovia.utils.RegistrationLogger and jp.co.lorrovia.PushModuleHelper call. No server
// is contacted, so a registration reaches the listeners only when [deliver] is called.
package com.salesforce.marketingcloud.registration

/** The device's registration as the SDK last reported it. */
data class Registration(val deviceId: String, val contactKey: String?)

class RegistrationManager {

    interface RegistrationEventListener {
        fun onRegistrationReceived(registration: Registration)
    }

    private val listeners = mutableListOf<RegistrationEventListener>()

    fun registerForRegistrationEvents(listener: RegistrationEventListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    /** Hands [registration] to every registered listener. */
    fun deliver(registration: Registration) {
        listeners.toList().forEach { it.onRegistrationReceived(registration) }
    }
}
