package com.taltelin.mobile.productcarousel.ui.util

import androidx.annotation.ColorRes
import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.productcarousel.ui.R

/**
 * Each style maps to a colour resource; `when` is used as an expression, so a new style will not
 * compile until it is mapped here.
 */
@ColorRes
fun DisplayTag.Style.getColor(): Int {
    return when (this) {
        DisplayTag.Style.GREEN -> R.color.kds_ink_color_positive_700
        DisplayTag.Style.PURPLE -> R.color.kds_ink_color_special_900
        DisplayTag.Style.BLUE -> R.color.kds_ink_color_special_900
    }
}

/**
 * Returns the number of variant options per variant criteria label for the provided product.
 * If no variant options are available, null is returned.
 */
fun EnrichedProduct.getVariantsCount(): Map<String, Int>? {
    val variantsMap = mutableMapOf<String, Int>()

    // A missing group or criteria list leaves the map empty, which yields null.
    this.variantGroup?.variantCriteria?.forEach { criteria ->
        val label = criteria.label
        val variantOptionsCount = criteria.variantOptions?.size ?: 0

        // Criteria with a blank label or no options are skipped. For example, "Size" with 3
        // options, "Color" with 0 and a null label give {"Size": 3}.
        if (!label.isNullOrBlank() && variantOptionsCount > 0) {
            variantsMap[label] = variantOptionsCount
        }
    }

    // An empty map becomes null, so callers have a single "no variants" case.
    return variantsMap.takeUnless { it.isEmpty() }
}

/**
 * Returns size variant count for the current product variantGroup.
 * If there is no variantGroup, null is returned.
 */
fun EnrichedProduct.getSizeVariantCount(): Int? {
    val variantGroup = this.variantGroup ?: return null
    val variantCriteria = variantGroup.variantCriteria ?: return null

    // Only the first customer-facing size criterion counts. The result is also null when no
    // criterion matches or its options list is null.
    return variantCriteria.firstOrNull { it.isCustomerFacingSize() }?.variantOptions?.size
}
