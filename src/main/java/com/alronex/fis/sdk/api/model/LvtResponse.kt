/*
 * Response with status, request and correlation IDs, and token and error lists that callers must
 * null-check.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
data class LvtResponse(
    val statusCode: String,
    val requestId: String,
    val correlationId: String,
    val tokens: List<LvtToken>?,
    val errors: List<LvtError>?
)
