/*
 * Serializable payload, nested under Main's data field, holding a nullable Amp value.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class MainData(
    val amp: Amp?,
)
