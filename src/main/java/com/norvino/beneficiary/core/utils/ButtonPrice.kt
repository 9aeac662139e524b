package com.norvino.beneficiary.core.utils

import com.google.android.material.button.MaterialButton
import java.text.NumberFormat

/** Shows [price] (in cents, in the currency of the device's locale) on the button, enabled or not, with [action] on click. */
fun MaterialButton.setButtonPrice(price: Long, enabled: Boolean, action: () -> Unit) {
    text = NumberFormat.getCurrencyInstance().format(price / 100.0)
    isEnabled = enabled
    setOnClickListener { action() }
}
