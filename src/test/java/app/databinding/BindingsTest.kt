/*
 * Inflates the app's view bindings under its theme and exercises the bottom bar and person row
 * extension helpers in Robolectric. assertBound checks by reflection that the root and every
 * public View or ViewBinding field are set after inflation. The bottom bar test goes through its
 * loading, buy-now and price-only states, then puts the bar into an activity and taps the button
 * twice to check the click action runs once. The person row test checks the texts and icons set on
 * it.
 */
package app.databinding

import android.content.Context
import androidx.activity.ComponentActivity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import app.model.product.ProductSummary
import app.ui.summary.addMainButtonClickAction
import app.ui.summary.setLabel
import app.ui.summary.setPersons
import app.ui.summary.showBuyNow
import app.ui.summary.showLoadingState
import app.ui.summary.showPrice
import app.ui.summary.showPriceOnly
import model.PriceValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /** The app's Material Components theme, as its screens have it. */
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.norvino.beneficiary.R.style.Theme_Beneficiary)
    /**
     * Inflating through the themed context lets Material widgets find the theme attributes they
     * need.
     */
    private val inflater = LayoutInflater.from(context)

    /** Every public view field of the binding is set. */
    private fun assertBound(binding: ViewBinding) {
        assertNotNull(binding.root)
        // Class.fields returns only public fields, and each field's name is the assertion message,
        // so a failure names the missing view.
        binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }
            .forEach { assertNotNull(it.name, it.get(binding)) }
    }

    @Test
    fun eachBindingInflatesItsLayout() {
        // Most bindings inflate detached from any parent; ProcessingPaymentDialogBinding's inflate
        // takes only the inflater, and the last two are bound to views inflated from their
        // layouts.
        listOf(
            OrderConfirmationBinding.inflate(inflater, null, false), PopularLocationCardBinding.inflate(inflater, null, false),
            PopularLocationsBinding.inflate(inflater, null, false), ProcessingPaymentDialogBinding.inflate(inflater),
            ProductDetailsHeaderItemBinding.inflate(inflater, null, false), ProductFiltersBinding.inflate(inflater, null, false),
            ProductListBinding.inflate(inflater, null, false), PromoCodeInfoBinding.inflate(inflater, null, false),
            RecipeHeaderCardBinding.inflate(inflater, null, false), RibbonBannerBinding.inflate(inflater, null, false),
            ShippingConfigBinding.inflate(inflater, null, false), WhatNeedToKnowItemBinding.inflate(inflater, null, false),
            WhatsIncludedItemBinding.inflate(inflater, null, false), BottomBarBinding.inflate(inflater, null, false),
            PersonRowBinding.inflate(inflater, null, false),
            ProductInfoBinding.bind(inflater.inflate(com.norvino.beneficiary.R.layout.product_info, null)),
            ShimmerBinding.bind(inflater.inflate(com.norvino.beneficiary.R.layout.shimmer, null)),
        ).forEach(::assertBound)
    }

    @Test
    fun bindingARootWithoutARequiredChildNamesIt() {
        // Binding to an empty FrameLayout fails with a message that names the divider id.
        val error = runCatching { PromoCodeInfoBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.norvino.beneficiary:id/divider", error?.message)
    }

    /** A finger's tap, which a disabled view ignores. */
    private fun tap(view: View) {
        // A down and an up at the same point form a tap; the arguments are down time, event time,
        // action, x, y and meta state.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0))
        }
        // Running the main looper's pending work lets the posted click handler run before the
        // caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theBottomBarsStatesAndItsButton() {
        val bar = BottomBarBinding.inflate(inflater, null, false)
        // The loading state shows the dots and clears the button text.
        bar.showLoadingState()
        assertEquals(View.VISIBLE, bar.loadingDots.visibility)
        assertEquals("", bar.bottomBarPriceButton.text.toString())
        bar.showBuyNow()
        assertEquals(View.GONE, bar.loadingDots.visibility)
        assertEquals("Buy now", bar.bottomBarPriceButton.text.toString())
        assertEquals(View.GONE, bar.bottomBarPriceButtonPlaceholder.visibility)
        // Price-only hides the button and shows its placeholder instead.
        bar.showPriceOnly()
        assertEquals(View.GONE, bar.bottomBarPriceButton.visibility)
        assertEquals(View.VISIBLE, bar.bottomBarPriceButtonPlaceholder.visibility)

        var runs = 0
        // The bar's root goes into a set-up activity, which puts it in a window before it is
        // tapped.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContentView(bar.root)
        bar.showBuyNow()
        bar.addMainButtonClickAction { runs++ }
        tap(bar.bottomBarPriceButton)
        tap(bar.bottomBarPriceButton)
        // The first click disables the button, so the second tap is ignored and the action runs
        // once.
        assertEquals(1, runs)
        assertFalse(bar.bottomBarPriceButton.isEnabled)
        // The placeholder's first child is disabled as well.
        assertFalse(bar.bottomBarPriceButtonPlaceholder.getChildAt(0).isEnabled)

        // With both prices set, the first one, 89, is shown.
        bar.showPrice(ProductSummary(PriceValue(BigDecimal("89"), "EUR"), PriceValue(BigDecimal("99"), "EUR")), Locale.US)
        assertEquals("89", bar.bottomBarPrice.text.toString())
        // With the first price null, the second, 99, is shown.
        bar.showPrice(ProductSummary(null, PriceValue(BigDecimal("99"), "EUR")), Locale.US)
        assertEquals("99", bar.bottomBarPrice.text.toString())
    }

    @Test
    fun thePersonRowSetsItsIconsAndTexts() {
        val row = PersonRowBinding.inflate(inflater, null, false)
        row.setPersons(resources.DrawableIds.ic_dots, "2 adults")
        row.setLabel(resources.DrawableIds.ic_close, "Breakfast")
        assertEquals("2 adults", row.personsText.text.toString())
        assertEquals("Breakfast", row.labelText.text.toString())
        // Robolectric's shadow records the resource id the drawable was created from, so the
        // persons icon can be matched exactly.
        assertEquals(resources.DrawableIds.ic_dots, shadowOf(row.personsIcon.drawable).createdFromResId)
        // The label icon is only checked for being set.
        assertTrue(row.labelIcon.drawable != null)
    }
}
