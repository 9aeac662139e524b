package model

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** An amount in a currency; `PriceValue()` is no price. [discountedAmount] is the price after a discount. */
data class PriceValue(
    val amount: BigDecimal? = null,
    val currency: String? = null,
    val discountedAmount: BigDecimal? = null,
) {
    /** Null when there is no amount; else whether the amount can be shown. */
    val isValid: Boolean? get() = amount?.let { it.signum() >= 0 && currency != null }

    fun isSet(): Boolean = amount != null

    /** The sum of the two amounts (a missing one counts as none), in the first currency given. */
    operator fun plus(other: PriceValue): PriceValue =
        PriceValue(amount = amount?.let { a -> other.amount?.let { a + it } ?: a } ?: other.amount, currency = currency ?: other.currency)

    fun format(locale: Locale): String {
        val value = amount ?: return ""
        val format = NumberFormat.getCurrencyInstance(locale)
        currency?.let { format.currency = Currency.getInstance(it) }
        if (value.stripTrailingZeros().scale() <= 0) format.maximumFractionDigits = 0
        return format.format(value)
    }

    /** The total as shown in the given language (a language tag). */
    fun formattedTotalPrice(language: String): String = format(Locale.forLanguageTag(language))
}
