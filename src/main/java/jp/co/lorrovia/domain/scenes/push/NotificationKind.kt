/*
 * Defines two parcelable notification kinds, each of which turns a base id into a notification id
 * in its own way.
 */
package jp.co.lorrovia.domain.scenes.push

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface NotificationKind : Parcelable {
    val name: String
    fun generateId(baseId: Int): Int

    @Parcelize
    object FirebaseCloudMessaging : NotificationKind {
        override val name: String = "FirebaseCloudMessaging"

        // Random id in 8192..12287; the base id is ignored
        override fun generateId(baseId: Int): Int = 8192 + (0..0xFFF).random()
    }

    @Parcelize
    object CouponRemind : NotificationKind {
        override val name: String = "CouponRemind"
        /**
         * Offsets the base id by 4096, so a base of 5 gives 4101.
         */
        override fun generateId(baseId: Int): Int = baseId + 0x1000
    }
}
