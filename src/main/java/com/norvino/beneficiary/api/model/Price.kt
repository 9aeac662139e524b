package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

/** An amount in a currency (ISO 4217 code); discountedAmount is the amount after a discount, if any. */
@Serializable
data class Price(
    val amount: Double,
    val currency: String,
    val discountedAmount: Double? = null,
)
