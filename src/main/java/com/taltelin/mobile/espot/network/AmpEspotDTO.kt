/*
 * Outer response layer: data holds AmpData, whose amp holds the content espots.
 */
package com.taltelin.mobile.espot.network

data class AmpEspotDTO(
    val data: AmpData
)
