// Stand-in for the Marketing Cloud SDK's push-module callback types
// (com.salesforce.marketingcloud.sfmcsdk.modules.push), which no registry serves; only what
// jp.co.lorrovia.PushModuleHelper and its neighbours call. The push module itself is the
// in-memory one in com.salesforce.marketingcloud.sfmcsdk.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

typealias PushModuleInterface = com.salesforce.marketingcloud.sfmcsdk.PushModuleInterface

/** Called with the push module once the SDK has one. */
fun interface PushModuleReadyListener {
    fun ready(pushModuleInterface: PushModuleInterface)
}
