/*
 * Request pairing card details with output token provider profile IDs; the token defaults to one
 * built from TokenType.Card's description.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
data class CardLvtRequest(
    val cardDetails: CardDetails,
    val outputTokenProviderProfileIds: List<String>,
    val token: RequestedToken = RequestedToken(TokenType.Card.description),
)
