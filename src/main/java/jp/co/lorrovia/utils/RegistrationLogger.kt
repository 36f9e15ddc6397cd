/*
 * Listens for registration events from the Marketing Cloud SDK and turns each received
 * registration into its string form.
 */
package jp.co.lorrovia.utils

import com.salesforce.marketingcloud.registration.Registration
import com.salesforce.marketingcloud.registration.RegistrationManager
import java.util.Objects

/**
 * Marketing cloud　の登録イベントを受け取るリスナー
 */
class RegistrationLogger : RegistrationManager.RegistrationEventListener {
    override fun onRegistrationReceived(registration: Registration) {
        Objects.toString(registration)
    }
}
