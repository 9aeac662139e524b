/*
 * Maps an API price to a PriceValue, parsing each amount from its string form; a missing
 * discounted amount stays null.
 */
package pricing

import com.norvino.beneficiary.api.model.Price
import model.PriceValue
import java.math.BigDecimal

fun mapPrice(price: Price): PriceValue = PriceValue(
    amount = BigDecimal(price.amount.toString()),
    currency = price.currency,
    discountedAmount = price.discountedAmount?.let { BigDecimal(it.toString()) },
)
