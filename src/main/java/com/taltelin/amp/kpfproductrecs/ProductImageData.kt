/*
 * Serializable wrapper whose data field holds a ProductImage or null.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

@Serializable
data class ProductImageData(
    val data: ProductImage?
)
