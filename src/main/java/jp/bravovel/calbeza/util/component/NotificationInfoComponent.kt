/*
 * Decides whether a notification is new by comparing an in-memory current ID with the ID last
 * saved to shared preferences. Callers set the current ID, read isNotify, then call
 * saveNotificationId to record it; clearing the saved ID makes the same current ID count as new
 * again.
 */
package jp.bravovel.calbeza.util.component

import android.content.SharedPreferences
import android.text.TextUtils
import jp.bravovel.calbeza.util.extension.string
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationInfoComponent : KoinComponent {

    private val notificationId: NotificationId by inject()

    /**
     * NotificationId保持インスタンス
     */
    class NotificationId(sharedPreferences: SharedPreferences) {

        var notificationId by sharedPreferences.string()
    }

    /**
     * Notify判定
     *
     * @return :通知OK／NG
     */
    val isNotify: Boolean
        get() = !TextUtils.isEmpty(currentId) && loadNotificationId().notificationId != currentId

    /**
     * NotificationId保持インスタンスの取得
     *
     * @return :通知ID保持インスタンス
     */
    private fun loadNotificationId(): NotificationId {
        return notificationId
    }

    fun setNotificationId(id: String) {
        AppLogger.d("setNotificationId: $id")
        currentId = id
    }

    fun saveNotificationId() {
        AppLogger.d("saveNotificationId")
        // Example: once 'a' is saved while current is 'a', isNotify stays false until a different
        // non-empty ID is set or the saved ID is cleared.
        notificationId.notificationId = currentId
    }

    fun clearNotificationId() {
        AppLogger.d("clearNotificationId")
        notificationId.notificationId = ""
    }

    companion object {
        /**
         * Kept in the companion, so all instances share it; it starts empty and exists only in
         * memory until saveNotificationId copies it.
         */
        private var currentId: String = ""
    }
}
