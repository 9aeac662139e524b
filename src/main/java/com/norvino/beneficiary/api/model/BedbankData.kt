/*
 * Serializable session ID, option ID and option hash, all required strings.
 */
package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BedbankData(
    val sessionId: String,
    val optionId: String,
    val optionHash: String,
)
