/*
 * Pairs an enriched product with a map of string keys to availability flags.
 */
package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import java.util.HashMap

data class ProductVariantsWrapper(
    val product: EnrichedProduct,
    val availabilityMap: HashMap<String, Boolean>
)
