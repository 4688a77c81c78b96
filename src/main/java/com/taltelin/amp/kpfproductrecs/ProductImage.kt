/*
 * Wraps a nullable image list for kotlinx.serialization encoding and decoding.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class ProductImage(
    val images: List<Image>?
)
