/*
 * Names the payload type a token request asks the service to return.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
data class RequestedToken(val payloadType: String)
