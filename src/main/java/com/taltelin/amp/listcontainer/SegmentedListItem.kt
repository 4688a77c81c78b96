/*
 * Serializable group of dynamic assets shown under an optional segment title.
 */
package com.taltelin.amp.listcontainer

import com.taltelin.amp.registry.common.DynamicAsset
import kotlinx.serialization.Serializable

@Serializable
data class SegmentedListItem(
    val segmentTitle: String?,
    val listItems: List<DynamicAsset>,
)
