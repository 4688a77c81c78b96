/*
 * Holds the display fields of one product recommendation, including nested image and
 * call-to-action link data; every field is nullable.
 */
package com.taltelin.amp.kpfproductrecs

import kotlinx.serialization.Serializable

/**
 * The annotation lets kotlinx.serialization encode and decode this class.
 */
@Serializable
data class ChildrenData(
    val productCode: String?,
    val productName: String?,
    val savingsText: String?,
    val productImage: ProductImageData?,
    val ctaText: String?,
    val ctaUrls: CtaUrls?,
    val benefitOne: String?,
    val benefitTwo: String?
)
