/*
 * Serializable model for product recommendation content holding titles, an anchor link, child
 * entries and savings URLs, each of which may be null.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class AmpData(
    val productRecTitle: String?,
    val anchorLinkTitle: String?,
    val anchorLinkNav: String?,
    val children: List<Children>?,
    val viewSavingsTitle: String?,
    val viewSavingsUrls: ViewSavingsUrls?
)
