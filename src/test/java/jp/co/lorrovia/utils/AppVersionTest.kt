/*
 * Checks AppVersion's ordering and parsing: parts compare as numbers, so 10.100 is above 10.38.0,
 * a shorter version equals one padded with zero parts, and "10" is rejected because the pattern
 * needs at least one dotted part.
 */
package jp.co.lorrovia.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The version rule that the start's update check rests on. */
class AppVersionTest {

    private val pattern = "[0-9]+(\\.[0-9]+)+"

    @Test
    fun comparesPartByPartAsNumbersAndPadsMissingParts() {
        assertTrue(AppVersion("10.38.0", pattern) < AppVersion("10.39.0", pattern))
        assertTrue(AppVersion("10.38.0", pattern) < AppVersion("10.100", pattern))
        assertEquals(AppVersion("10.38", pattern), AppVersion("10.38.0", pattern))
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAVersionOutsideThePattern() {
        AppVersion("10", pattern)
    }
}
