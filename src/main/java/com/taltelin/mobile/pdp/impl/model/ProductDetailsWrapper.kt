/*
 * Groups one product's detail sections and its EnrichedProduct, keyed by upc, into a single
 * immutable value.
 */
package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Only the variants and coupons sections may be null; equality and copy cover all nine fields.
 */
data class ProductDetailsWrapper(
    val upc: String,
    val basicInfoWrapper: BasicInfoWrapper,
    val modalities: ProductModalityWrapper,
    val productTopSectionWrapper: ProductTopSectionWrapper,
    val productVariantsWrapper: ProductVariantsWrapper?,
    val itemDetailsWrapper: ItemDetailsWrapper,
    val headingToStoreWrapper: HeadingToStoreWrapper,
    val couponsDataWrapper: ProductCouponDataWrapper?,
    val enrichedProduct: EnrichedProduct
)
