package utils

import model.PriceValue

object PriceUtils {

    /** The price to pay: the discounted amount when [useDiscount] and there is one, else the price. */
    fun priceFor(useDiscount: Boolean, price: PriceValue): PriceValue =
        price.discountedAmount?.takeIf { useDiscount }?.let { PriceValue(amount = it, currency = price.currency) } ?: price

    fun orDefault(value: PriceValue?, default: PriceValue): PriceValue = value ?: default
}
