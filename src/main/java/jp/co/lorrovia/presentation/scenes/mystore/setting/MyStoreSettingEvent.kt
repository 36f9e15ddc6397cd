/*
 * Singleton events; the load coroutines post RegisteredEvent or UnregisteredEvent after a
 * successful fetch.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

sealed interface MyStoreSettingEvent {

    object EmptyEvent : MyStoreSettingEvent

    object RegisteredEvent : MyStoreSettingEvent

    object UnregisteredEvent : MyStoreSettingEvent
}
