/*
 * Shortens review counts into compact K or M strings using the locale's decimal separator, and
 * exposes a grouping DecimalFormat for full counts. Digits are truncated rather than rounded, and
 * a trailing zero digit is dropped.
 */
package app.reviews

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CompactCountFormatter(private val locale: Locale) {

    val decimalFormat = DecimalFormat(
        /* pattern = */ "#,###",
        /* symbols = */ DecimalFormatSymbols(locale)
    )

    private val decimalSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator

    /**
     * Values below 1,000, negatives included, print unchanged. 10,000,000 and above give an empty
     * string.
     */
    fun formatCount(reviews: Int): String = when {
        reviews < 1_000 -> reviews.toString()
        reviews in 1_000 until 10_000 -> formatThousands(reviews, decimalSeparator)
        reviews in 10_000 until 100_000 -> formatTensOfThousands(reviews, decimalSeparator)
        reviews in 100_000 until 1_000_000 -> formatHundredThousands(reviews)
        reviews in 1_000_000 until 10_000_000 -> formatMillions(reviews, decimalSeparator)
        else -> ""
    }

    private fun formatMillions(number: Int, decimalSeparator: Char): String {
        val stringVal = number.toString().substring(0, 2)
        return if (stringVal[1] == '0') "${stringVal[0]}M" else "${stringVal[0]}$decimalSeparator${stringVal[1]}M"
    }

    private fun formatThousands(number: Int, decimalSeparator: Char): String {
        // The first two digits become units and tenths: with a '.' separator, 1,250 gives 1.2K and
        // 1,050 gives 1K.
        val stringVal = number.toString().substring(0, 2)
        return if (stringVal[1] == '0') "${stringVal[0]}K" else "${stringVal[0]}$decimalSeparator${stringVal[1]}K"
    }

    private fun formatTensOfThousands(number: Int, decimalSeparator: Char): String {
        // 12,345 gives 12.3K and 10,050 gives 10K.
        val stringVal = number.toString().substring(0, 3)
        return if (stringVal[2] == '0') "${stringVal.substring(0, 2)}K" else "${stringVal.substring(
            0,
            2
        )}$decimalSeparator${stringVal[2]}K"
    }

    private fun formatHundredThousands(number: Int): String =
        "${number.toString().substring(0, 3)}K"
}
