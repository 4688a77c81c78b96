/*
 * Serializable root wrapper whose nullable data field holds a MainData payload.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class Main(
    val data: MainData?,
)
