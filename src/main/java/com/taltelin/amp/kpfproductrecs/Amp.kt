package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

/**
 * data is nullable, so a decoded Amp may hold no AmpData.
 */
@Serializable
data class Amp(
    val data: AmpData?,
)
