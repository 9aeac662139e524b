/*
 * Checks ReviewLabelFormatter's labels against the app's built string resources, with short counts
 * made by a US-locale CompactCountFormatter.
 */
package app.reviews

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ReviewLabelFormatterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The context is passed as a lambda and read when a label is built.
     */
    private val formatter = ReviewLabelFormatter({ context }, CompactCountFormatter(Locale.US))

    @Test
    fun labelsComeFromTheBuiltResources() {
        // Stars are half the score: 8.4 becomes 4.2.
        assertEquals(4.2f, formatter.toStars(8.4f), 0.0001f)
        assertEquals("Acme Gifts ratings", formatter.ratingsLabel())
        assertEquals("1 review", formatter.formatReviewCount(1, showBrand = false))
        // showBrand puts the brand name before the noun, and a count of one takes the singular.
        assertEquals("1 Acme Gifts review", formatter.formatReviewCount(1, showBrand = true))
        // formatReviewCount writes the full grouped number, while formatCompactCount shortens it,
        // so 12,345 becomes 12.3K and 999 stays 999.
        assertEquals("12,345 reviews", formatter.formatReviewCount(12_345, showBrand = false))
        assertEquals("12.3K Acme Gifts reviews", formatter.formatCompactCount(12_345, showBrand = true))
        assertEquals("999 reviews", formatter.formatCompactCount(999, showBrand = false))
    }
}
