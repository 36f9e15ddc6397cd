/*
 * Runs CheatDetector on a bare FragmentActivity under Robolectric with a plain Application, and
 * sets device state through Robolectric's settings and build shadows. checkDeviceIntegrity returns
 * a cheat flag and a message. A clean device gives false and an empty message, and a detected
 * condition appends its own string after a shared base text. A token that cannot be verified does
 * not decide the result by itself, because the flag still follows the device checks.
 */
package jp.co.lorrovia.utils

import android.app.Application
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import jp.co.lorrovia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The device check that every screen and the splash run before going on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheatDetectorTest {

    private val activity: FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun aPlainDeviceWithoutATokenPasses() {
        // With a null token, the default Robolectric settings and build values are not flagged.
        assertEquals(Pair(false, ""), CheatDetector(activity).checkDeviceIntegrity(null))
    }

    @Test
    fun adbSwitchedOnIsCheatingWithItsOwnMessage() {
        Settings.Global.putInt(activity.contentResolver, Settings.Global.ADB_ENABLED, 1)
        val (cheat, message) = CheatDetector(activity).checkDeviceIntegrity(null)
        assertTrue(cheat)
        assertEquals(
            activity.getString(R.string.dialog_message_cheating_base) +
                activity.getString(R.string.dialog_message_cheating_adb),
            message
        )
    }

    @Test
    fun anEmulatorImageIsCheating() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64/emu64:15/AE3A/1:userdebug/dev-keys")
        val (cheat, message) = CheatDetector(activity).checkDeviceIntegrity(null)
        assertTrue(cheat)
        // Only the ending is asserted, so other text may come before the emulator string.
        assertTrue(message.endsWith(activity.getString(R.string.dialog_message_cheating_emulator)))
    }

    @Test
    fun aTokenThatCannotBeVerifiedStillGetsTheDeviceChecks() {
        Settings.Global.putInt(activity.contentResolver, Settings.Global.ADB_ENABLED, 1)
        assertTrue(CheatDetector(activity).checkDeviceIntegrity("token").first)
        Settings.Global.putInt(activity.contentResolver, Settings.Global.ADB_ENABLED, 0)
        assertFalse(CheatDetector(activity).checkDeviceIntegrity("token").first)
    }
}
