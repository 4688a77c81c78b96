/*
 * Per-profile token result; its value, provider reference ID, newly-created flag and error list
 * may be null.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
data class LvtToken(
    val statusCode: String,
    val tokenProvider: String,
    val profileId: String,
    val value: String?,
    val payloadType: String,
    val tokenProviderRefId: String?,
    val isNewlyCreated: Boolean?,
    val errors: List<LvtError>?
)
