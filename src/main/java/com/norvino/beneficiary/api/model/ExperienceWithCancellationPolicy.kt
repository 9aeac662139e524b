/*
 * Serializable experience with its components and cancellation terms; only id is required, and the
 * rest default when missing.
 */
package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ExperienceWithCancellationPolicy(
    val id: String,
    val components: List<ExperienceComponent> = emptyList(),
    val isCancellable: Boolean = false,
    val cancellationPolicyDays: Int? = null,
)

@Serializable
data class ExperienceComponent(
    val name: String,
)
