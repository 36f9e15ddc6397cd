/*
 * Persists a MaintenanceInfo in SecurePrefs: setMaintenanceInfo writes start, end and message
 * under keys "a", "b" and "c", and get rebuilds a MaintenanceInfo from those same keys.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo
import app.prefs2.SecurePrefs

class MaintenanceInfoStore @Inject constructor(
    @ApplicationContext context: Context
) : app.coupon4.MaintenanceInfoStore {

    private val store = SecurePrefs(context, "<secure-prefs-key>")

    override fun setMaintenanceInfo(maintenance: MaintenanceInfo) {
        // 값이 null 인 항목은 저장된 키를 삭제한다.
        val start = maintenance.start
        if (start != null) store.putString("a", start) else store.remove("a")
        val end = maintenance.end
        if (end != null) store.putString("b", end) else store.remove("b")
        val message = maintenance.message
        if (message != null) store.putString("c", message) else store.remove("c")
    }

    override fun get(): MaintenanceInfo {
        // The argument order start, end, message mirrors the keys a, b, c written by
        // setMaintenanceInfo.
        return MaintenanceInfo(
            store.getString("a"),
            store.getString("b"),
            store.getString("c")
        )
    }

    companion object
}
