/*
 * Token payload kinds; each description is the string sent as payloadType.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
enum class TokenType(val description: String) {
    Card("CARD"),
    Pin("Pin")
}
