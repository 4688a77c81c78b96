/*
 * Request body for a PIN token call; its token defaults to the Pin payload type.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
data class PinLvtRequest(
    val pinDetails: PinDetails,
    val outputTokenProviderProfileIds: List<String>,
    val token: RequestedToken = RequestedToken(payloadType = TokenType.Pin.description)
)
