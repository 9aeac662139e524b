package app.price

import model.PriceValue
import java.text.NumberFormat
import java.util.Locale

/** The price with its currency. */
fun PriceValue.formatPrice(locale: Locale): String = format(locale)

/** The amount alone, without its currency. */
fun PriceValue.formatAmount(locale: Locale): String? = amount?.let { NumberFormat.getNumberInstance(locale).format(it) }
