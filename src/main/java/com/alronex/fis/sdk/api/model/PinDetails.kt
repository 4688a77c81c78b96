/*
 * Holds a single PIN string, which is required and non-null.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
data class PinDetails(val pin: String)
