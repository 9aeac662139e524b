package app.model.product

import model.PriceValue

/** A product's prices: the one for this user when there is one, else the default. */
data class ProductSummary(val preferredPrice: PriceValue?, val defaultPrice: PriceValue?)
