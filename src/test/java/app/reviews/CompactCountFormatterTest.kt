/*
 * Pins down CompactCountFormatter: plain digits below a thousand, K or M with one cut decimal, no
 * decimal when it is zero or the whole part has three digits, and a locale-chosen separator.
 */
package app.reviews

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class CompactCountFormatterTest {

    private val us = CompactCountFormatter(Locale.US)

    @Test
    fun eachRangeHasItsOwnForm() {
        assertEquals("999", us.formatCount(999))
        assertEquals("-5", us.formatCount(-5))
        // Decimals are cut, not rounded: 1,560 is 1.56K, shown as 1.5K.
        assertEquals("1.5K", us.formatCount(1_560))
        assertEquals("12.3K", us.formatCount(12_345))
        assertEquals("123K", us.formatCount(123_999))
        assertEquals("1.9M", us.formatCount(1_950_000))
        assertEquals("", us.formatCount(10_000_000))
    }

    @Test
    fun aZeroSecondDigitIsDropped() {
        // 2,049 is 2.049K, whose cut decimal is 0, so only 2K remains.
        assertEquals("2K", us.formatCount(2_049))
        assertEquals("40K", us.formatCount(40_050))
        assertEquals("2M", us.formatCount(2_049_000))
    }

    @Test
    fun theSeparatorFollowsTheLocale() {
        assertEquals("1,5K", CompactCountFormatter(Locale.GERMANY).formatCount(1_560))
    }
}
