/*
 * Wraps a single string in a serializable object with one value field.
 */
package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseValueModel(
    val value: String,
)
