/*
 * Unit tests of AppUpdate. Type codes "0", "1" and "2" each set exactly one of three flags, and a
 * null code sets none. isEnabled holds for version 10.39.0 but not for 10.38.0, 9.99 or a missing
 * version.
 */
package app.update

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server-status reply the splash reads: which dialog a status type asks for. */
class AppUpdateTest {

    @Test
    fun eachTypeCodeSelectsOneKindOfDialog() {
        val optional = AppUpdate("10.39.0", "0", null, null)
        val forced = AppUpdate("10.39.0", "1", null, null)
        val maintenance = AppUpdate(null, "2", null, "down")
        assertTrue(optional.isSelected && !optional.isExpanded && !optional.isVisible)
        assertTrue(forced.isExpanded && !forced.isSelected && !forced.isVisible)
        assertTrue(maintenance.isVisible && !maintenance.isSelected && !maintenance.isExpanded)
    }

    @Test
    fun noTypeAsksForNoDialog() {
        val none = AppUpdate("10.39.0", null, null, null)
        assertFalse(none.isSelected || none.isExpanded || none.isVisible)
    }

    @Test
    fun onlyANewerVersionThanTheAppsIsAnUpdate() {
        assertTrue(AppUpdate("10.39.0", "1", null, null).isEnabled)
        assertFalse(AppUpdate("10.38.0", "1", null, null).isEnabled)
        // Plain text order would put "9.99" after "10.39.0", so this case shows the versions are
        // compared part by part.
        assertFalse(AppUpdate("9.99", "1", null, null).isEnabled)
        val noVersion = AppUpdate(null, "1", null, null)
        // A missing version reads as "0.0.0" through notice and is not enabled.
        assertEquals("0.0.0", noVersion.notice)
        assertFalse(noVersion.isEnabled)
    }
}
