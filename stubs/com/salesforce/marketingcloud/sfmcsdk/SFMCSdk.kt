// Stand-in for the Marketing Cloud SDK core (com.salesforce.marketingcloud.sfmcsdk), which no
// registry serves; only what jp.co.lorrovia.utils.MarketingCloudHelper calls. Configuration and
// identity stay in memory; requests made before configure() wait for it.
package com.salesforce.marketingcloud.sfmcsdk

import android.app.Application
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null

        fun build(): SFMCSdkModuleConfig = SFMCSdkModuleConfig(pushModuleConfig)
    }
}

class InitializationStatus(val status: Int, val failure: Throwable?) {
    companion object {
        const val SUCCESS = 0
        const val FAILURE = 1
    }
}

class Identity {
    var profileId: String? = null
        private set
    val profileAttributes = mutableMapOf<String, String>()

    /**
     * Here the profile ID is only kept in memory; the SDK hands it on to its modules, such as the
     * push module's contact key.
     */
    fun setProfileId(id: String) {
        profileId = id
    }

    fun setProfileAttributes(attributes: Map<String, String>) {
        profileAttributes.putAll(attributes)
    }

    fun setProfileAttribute(key: String, value: String) {
        profileAttributes[key] = value
    }

    fun clearProfileAttribute(key: String) {
        profileAttributes.remove(key)
    }
}

class PushModuleInterface internal constructor(val config: MarketingCloudConfig) {
    val inAppMessageManager = InAppMessageManager()
    val registrationManager = RegistrationManager()
    val pushMessageManager = com.salesforce.marketingcloud.messages.push.PushMessageManager()
    val inboxMessageManager = com.salesforce.marketingcloud.messages.inbox.InboxMessageManager()
}

/** Called with the SDK once it is configured. */
interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

class SFMCSdk private constructor(config: SFMCSdkModuleConfig) {

    val identity = Identity()

    private val push: PushModuleInterface? = config.pushModuleConfig?.let { PushModuleInterface(it) }

    /** Runs [block] with the push module when one was configured. */
    fun mp(block: (PushModuleInterface) -> Unit) {
        push?.let(block)
    }

    fun mp(listener: PushModuleReadyListener) {
        push?.let { listener.ready(it) }
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<(SFMCSdk) -> Unit>()

        @JvmStatic
        @Synchronized
        fun configure(application: Application, config: SFMCSdkModuleConfig, onInit: (InitializationStatus) -> Unit) {
            val sdk = SFMCSdk(config)
            instance = sdk
            // This stub reports success at once, on the calling thread, whatever the
            // configuration; the Marketing Cloud SDK initializes in the background and can report
            // a failed status.
            onInit(InitializationStatus(InitializationStatus.SUCCESS, null))
            val pending = waiting.toList()
            waiting.clear()
            pending.forEach { it(sdk) }
        }

        @JvmStatic
        @Synchronized
        fun requestSdk(block: (SFMCSdk) -> Unit) {
            val sdk = instance
            if (sdk != null) block(sdk) else waiting.add(block)
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            requestSdk { sdk: SFMCSdk -> listener.ready(sdk) }
        }
    }
}
