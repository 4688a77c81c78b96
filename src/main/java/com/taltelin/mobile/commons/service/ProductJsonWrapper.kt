package com.taltelin.mobile.commons.service

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * The body of the product catalog's answers: the products found, in the order asked for.
 */
data class ProductJsonWrapper(
    val products: List<EnrichedProduct>?
)
