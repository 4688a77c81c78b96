package com.taltelin.mobile.checkout.service.domain

/**
 * Root Cause is a checkout service leaf node data object. The purpose is to capture
 * the rootCause information as part of the validation error response.
 *
 * @property code Root cause code
 * @property reason Root cause reason
 * @property resourceId identifier for the resource
 */
data class RootCause(
    val code: String,
    val reason: String,
    val resourceId: String
)
