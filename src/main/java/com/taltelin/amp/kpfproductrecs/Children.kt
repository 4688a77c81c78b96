/*
 * Serializable wrapper that holds one nullable ChildrenData entry for the children list in
 * AmpData.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class Children(
    val data: ChildrenData?
)
