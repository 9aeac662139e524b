/*
 * Drives a bottom bar binding that holds a price text, a main action button, a placeholder
 * container and a loading-dots indicator. The show functions switch between exclusive states:
 * loading, a labelled action button, or price only with the placeholder standing in for the
 * button. Price text is set separately by showOrderPrice or showPrice. A click on the main button
 * disables the button and the placeholder before running the action, and they stay disabled until
 * enableButton is called.
 */
package app.ui.summary

import app.databinding.BottomBarBinding
import app.model.order.OrderSummary
import app.model.product.ProductSummary
import app.price.formatAmount
import app.price.formatPrice
import resources.StringRes
import com.norvino.beneficiary.core.utils.hide
import com.norvino.beneficiary.core.utils.setButtonPrice
import com.norvino.beneficiary.core.utils.show
import java.util.Locale

fun BottomBarBinding.addMainButtonClickAction(action: () -> Unit) {
	bottomBarPriceButton.setOnClickListener {
		// Disabling before the action blocks repeated taps while it runs; the caller must call
		// enableButton to restore them.
		disableButton()
		action.invoke()
	}
}

fun BottomBarBinding.disableButton() {
	bottomBarPriceButton.isEnabled = false
	bottomBarPriceButtonPlaceholder.isEnabled = false
	// Only a lone child is toggled; with no children or several, just the container's own flag
	// changes.
	if (bottomBarPriceButtonPlaceholder.childCount == 1)
		bottomBarPriceButtonPlaceholder.getChildAt(0).isEnabled = false
}

fun BottomBarBinding.enableButton() {
	bottomBarPriceButton.isEnabled = true
	bottomBarPriceButtonPlaceholder.isEnabled = true
	if (bottomBarPriceButtonPlaceholder.childCount == 1)
		bottomBarPriceButtonPlaceholder.getChildAt(0).isEnabled = true
}

fun BottomBarBinding.setPrice(
	price: Long,
	enabled: Boolean,
	action: () -> Unit,
) = this.bottomBarPriceButton.setButtonPrice(price, enabled) {
	action.invoke()
}

fun BottomBarBinding.showLoadingState() {
	bottomBarPrice.show()
	bottomBarPriceButtonPlaceholder.hide()
	bottomBarPriceButton.show()
	// Clearing the text leaves the button visible but blank while the loading dots show.
	bottomBarPriceButton.text = null
	loadingDots.show()
}

fun BottomBarBinding.showGoToDetails() {
	loadingDots.hide()
	bottomBarPrice.show()
	bottomBarPriceButton.show()
	bottomBarPriceButton.setText(StringRes.btn_go_to_details)
	bottomBarPriceButtonPlaceholder.hide()
}

fun BottomBarBinding.showReviewSummary() {
	loadingDots.hide()
	bottomBarPrice.show()
	bottomBarPriceButton.show()
	bottomBarPriceButton.setText(StringRes.btn_review_summary)
	bottomBarPriceButtonPlaceholder.hide()
}

fun BottomBarBinding.showGoToPayment() {
	loadingDots.hide()
	bottomBarPrice.show()
	bottomBarPriceButton.show()
	bottomBarPriceButton.setText(StringRes.btn_go_to_payment)
	bottomBarPriceButtonPlaceholder.hide()
}

fun BottomBarBinding.showPayNow() {
	loadingDots.hide()
	bottomBarPrice.show()
	bottomBarPriceButton.show()
	bottomBarPriceButton.setText(StringRes.btn_pay_now)
	bottomBarPriceButtonPlaceholder.hide()
}

/**
 * This is the only state that shows the placeholder, and it hides the main button in its place.
 */
fun BottomBarBinding.showPriceOnly() {
	loadingDots.hide()
	bottomBarPrice.show()
	bottomBarPriceButton.hide()
	bottomBarPriceButtonPlaceholder.show()
}

fun BottomBarBinding.showBuyNow() {
	loadingDots.hide()
	bottomBarPrice.show()
	bottomBarPriceButton.show()
	bottomBarPriceButton.setText(StringRes.btn_buy_now)
	bottomBarPriceButtonPlaceholder.hide()
}

fun BottomBarBinding.showOrderPrice(orderSummary: OrderSummary, locale: Locale?) {
	// A null locale or a null price sets the text to null, yet the price view is still shown.
	bottomBarPrice.text = locale?.let {
		orderSummary.price?.formatPrice(it)
	}
	bottomBarPrice.show()
}

fun BottomBarBinding.showPrice(productSummary: ProductSummary?, locale: Locale?) {
	// The preferred price wins over the default: a product with both shows the preferred one, a
	// product with only a default shows that, and a null locale or product gives null text.
	bottomBarPrice.text = when {
		locale != null && productSummary?.preferredPrice != null ->
			productSummary?.preferredPrice?.formatAmount(locale)
		locale != null && productSummary != null -> productSummary.defaultPrice?.formatAmount(locale)
		else -> null
	}
	bottomBarPrice.show()
}
