/*
 * Wraps a ContentEspotsDTO under the amp field of a network response.
 */
package com.taltelin.mobile.espot.network

data class AmpData(
    val amp: ContentEspotsDTO
)
