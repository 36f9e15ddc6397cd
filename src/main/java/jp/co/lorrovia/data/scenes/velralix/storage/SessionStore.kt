/*
 * Holds click-and-collect state behind the PlayerControls interface. Boolean flags are written to
 * a SecurePrefs store and so outlive this object, while the order status, trade info, error and
 * initialized flag live only in fields. Each stored flag is set by one method, read by another
 * and, for most, removed by a third; a key that was never written reads as false.
 */
package jp.co.lorrovia.data.scenes.velralix.storage

import android.content.Context
import javax.inject.Inject
import app.player.PlayerControls
import clickcollect.VelraLixOrder
import clickcollect.PointDetail
import jp.co.lorrovia.utils.HtmlUtils
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * クリックアンドコレクトの状態を保持するストア
 *
 * フラグは [preferences] に保存し、それ以外はメモリ上に保持する
 * @property preferences フラグを保存する設定ストア
 */
class SessionStore @Inject constructor(@ApplicationContext private val context: Context) :
    PlayerControls {

    private val preferences = SecurePrefs(context, "59CE7EF0-3DBF-4949-9C4E-C0DE0FC392AE")

    var tradeInfo: PointDetail? = null
    var status: VelraLixOrder? = null
    private var error: Throwable? = null
    private var initialized: Boolean = false

    override fun setCallback(value: VelraLixOrder?) {
        status = value
    }

    override fun getCurrentItem(): VelraLixOrder? {
        return status
    }

    override fun setSession(tradeInfo: PointDetail) {
        this.tradeInfo = tradeInfo
    }

    override fun getSession(): PointDetail? {
        return tradeInfo
    }

    override fun setError(value: Throwable?) {
        error = value
    }

    override fun getError(): Throwable? {
        return error
    }

    override fun getLabel(body: String): String {
        // The asset file is read again on every call, and the given body is placed into it through
        // HtmlUtils.replaceBody.
        val taxRateList = HtmlUtils.readAssetFile(context, "tax_rate_noting.html")
        return HtmlUtils.replaceBody(taxRateList, body)
    }

    override fun isActive(): Boolean {
        return preferences.getBoolean("a") ?: false
    }

    override fun prepare() {
        preferences.putBoolean("b", true)
    }

    override fun start() {
        // Removing the key makes isMuted report false again until clear writes it back.
        preferences.remove("81BCA833-7D93-49D9-87AA-97FAA497360B")
    }

    override fun release() {
        preferences.putBoolean("c", true)
    }

    override fun clear() {
        preferences.putBoolean("81BCA833-7D93-49D9-87AA-97FAA497360B", true)
    }

    /**
     * "d" is set by resume, and no method in this class removes it.
     */
    override fun isLoading(): Boolean {
        return preferences.getBoolean("d") ?: false
    }

    override fun skipNext() {
        preferences.putBoolean("a", true)
    }

    override fun isMuted(): Boolean {
        return preferences.getBoolean("81BCA833-7D93-49D9-87AA-97FAA497360B") ?: false
    }

    override fun isEnded(): Boolean {
        return preferences.getBoolean("c") ?: false
    }

    override fun refresh() {
        // Only tradeInfo is cleared; status and error keep their values.
        tradeInfo = null
    }

    override fun isPaused(): Boolean {
        // initialized starts false and only mute sets it; nothing in this class sets it back.
        return initialized
    }

    override fun reset() {
        preferences.remove("c")
    }

    override fun mute() {
        initialized = true
    }

    override fun resume() {
        preferences.putBoolean("d", true)
    }

    override fun isReady(): Boolean {
        return preferences.getBoolean("b") ?: false
    }

    override fun stop() {
        preferences.remove("b")
    }

    companion object
}
