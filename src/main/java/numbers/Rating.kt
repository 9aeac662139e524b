package numbers

import java.math.BigDecimal
import java.math.RoundingMode

/** A rating to one decimal, halves rounded up: 8.35 gives 8.4. */
fun roundRating(value: BigDecimal): BigDecimal = value.setScale(1, RoundingMode.HALF_UP)
