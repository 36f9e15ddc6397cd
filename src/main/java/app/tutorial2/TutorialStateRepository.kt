/*
 * Persists six tutorial text strings, a boolean flag and an expiry time in a SecurePrefs store,
 * and forwards interval checks to IntervalChecker. setPrimary writes the texts that get reads back
 * as a NoticeContent. clear sets the flag that isEmpty reports, and the expiry is kept as epoch
 * seconds.
 */
package app.tutorial2

import android.content.Context
import repository.UnstaffedTutorialTexts
import app.config2.IntervalInfoParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.di.provider.IntervalChecker
import app.member.MemberStatusStore
import app.notice.NoticeContent
import app.prefs2.SecurePrefs
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset

class TutorialStateRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val apiCallIntervalManager: IntervalChecker
) : MemberStatusStore {
    private val preferenceStore = SecurePrefs(context, PREF_STORE_NAME)

    /**
     * add and contains go to the interval manager, not to the preference store.
     */
    override fun add(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override fun clear() {
        // Stored as the string "true", which isEmpty parses back.
        preferenceStore.putString("a", true.toString())
    }

    override fun get() = NoticeContent(
        step1Text1 = preferenceStore.getString("b"),
        step1Text2 = preferenceStore.getString("c"),
        step2Text1 = preferenceStore.getString("d"),
        step2Text2 = preferenceStore.getString("e"),
        step3Text1 = preferenceStore.getString("f"),
        step3Text2 = preferenceStore.getString("g")
    )

    /**
     * The instant is kept, but the offset is always +09:00, so a stored time of 00:00 UTC reads
     * back as 09:00.
     */
    override fun getExpiresAt(): OffsetDateTime? {
        return preferenceStore.getLong("h")?.let {
            OffsetDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneOffset.of("+09:00"))
        }
    }

    override fun setExpiresAt(expiresAt: OffsetDateTime) {
        // putLong takes the value before the key, the reverse of putString. toEpochSecond drops
        // fractions of a second and the caller's offset.
        preferenceStore.putLong(expiresAt.toEpochSecond(), "h")
    }

    override fun contains(intervalInfo: IntervalInfoParams): Boolean {
        return apiCallIntervalManager.isIntervalPassed(intervalInfo)
    }

    override fun isEmpty(): Boolean {
        // A missing key gives false, and toBoolean is true only for "true", ignoring case.
        return preferenceStore.getString("a")?.toBoolean() ?: false
    }

    /**
     * A null field removes its key, so get returns null for it instead of earlier text.
     */
    override fun setPrimary(unstaffedTutorialJson: UnstaffedTutorialTexts) {
        unstaffedTutorialJson.step1Text1
            .putOrRemoveString(preferenceStore, "b")
        unstaffedTutorialJson.step1Text2
            .putOrRemoveString(preferenceStore, "c")
        unstaffedTutorialJson.step2Text1.putOrRemoveString(preferenceStore, "d")
        unstaffedTutorialJson.step2Text2.putOrRemoveString(preferenceStore, "e")
        unstaffedTutorialJson.step3Text1
            .putOrRemoveString(preferenceStore, "f")
        unstaffedTutorialJson.step3Text2.putOrRemoveString(preferenceStore, "g")
    }

    private fun String?.putOrRemoveString(store: SecurePrefs, key: String) {
        if (this != null) {
            store.putString(key, this)
        } else {
            store.remove(key)
        }
    }

    companion object {
        private const val PREF_STORE_NAME = "9299B871-E9DE-4D49-AF35-4DA546672177"
    }
}
