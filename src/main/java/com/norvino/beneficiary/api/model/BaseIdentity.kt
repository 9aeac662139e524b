/*
 * Wraps a single string id in a serializable object with one id field.
 */
package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseIdentity(
    val id: String,
)
