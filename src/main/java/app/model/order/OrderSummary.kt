/*
 * An order's summary, carrying only its price, which may be null.
 */
package app.model.order

import model.PriceValue

data class OrderSummary(val price: PriceValue?)
