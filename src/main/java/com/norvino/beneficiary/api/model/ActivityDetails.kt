package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

/** An activity of the backend: its name, the nights a voucher includes, its price for them. */
@Serializable
data class ActivityDetails(
    val id: String,
    val name: String,
    val includedNights: Int,
    val price: Price,
    val destination: String? = null,
    val imageId: String? = null,
)
