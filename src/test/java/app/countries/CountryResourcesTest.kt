/*
 * Checks by reflection that every flag drawable and country string id resolves in the app's
 * resources, and that each universe has its own landing background. ids() lists the static int
 * fields of an id holder class, and the tests resolve each one through the application context.
 */
package app.countries

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import landing.LandingBackgrounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ux.Universe

@RunWith(RobolectricTestRunner::class)
class CountryResourcesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * getInt(null) reads static fields, and only fields of primitive int type are counted.
     */
    private fun ids(type: Class<*>) = type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }.map { it.getInt(null) }

    @Test
    fun everyFlagAndCountryStringResolves() {
        val flags = ids(FlagIds::class.java)
        // The fixed counts fail the test when ids are added or removed.
        assertEquals(265, flags.size)
        flags.forEach { assertNotNull(ContextCompat.getDrawable(context, it)) }
        val strings = ids(CountryStringIds::class.java)
        assertEquals(480, strings.size)
        strings.forEach { assertTrue(context.getString(it).isNotBlank()) }
        assertEquals("Czech Republic", context.getString(CountryStringIds.czech_republic))
        assertEquals("Select Czech Republic", context.getString(CountryStringIds.czech_republic_hint))
    }

    @Test
    fun eachUniverseHasItsOwnBackground() {
        // STAY is left out because it shares null's background, as the next assertion checks; null
        // is added as the last case.
        val backgrounds = (Universe.entries.filter { it != Universe.STAY } + listOf(null)).map { LandingBackgrounds.backgroundFor(it) }
        // The set has as many elements as the list only when all backgrounds differ.
        assertEquals(backgrounds.size, backgrounds.toSet().size)
        assertEquals(LandingBackgrounds.backgroundFor(Universe.STAY), LandingBackgrounds.backgroundFor(null))
        backgrounds.forEach { assertNotNull(ContextCompat.getDrawable(context, it)) }
    }
}
