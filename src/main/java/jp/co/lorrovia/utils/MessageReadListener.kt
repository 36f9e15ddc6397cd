/*
 * Once the push module is ready, marks the given message as read in its inbox manager and then
 * runs the completion callback.
 */
package jp.co.lorrovia.utils

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * Marketing cloud　のメッセージを既読にする処理
 */
class MessageReadListener(
    val messageId: String,
    val onCompletion: () -> Unit,
) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        pmi.inboxMessageManager.setMessageRead(messageId)
        onCompletion()
    }
}
