package com.taltelin.mobile.commons.domains

/**
 * A product's marketing ("romance") description; it is shown only when [isSuccess] and [isValid].
 */
data class AdditionalDetails(
    val romanceDescription: String? = null,
    val isSuccess: Boolean = false,
    val isValid: Boolean = false,
)
