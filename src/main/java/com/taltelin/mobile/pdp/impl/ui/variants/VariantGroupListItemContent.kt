/*
 * Renders one row of a variant group's lazy list by looking up the variant at the given index and
 * drawing it as a swatch or a tag, depending on the group's setting. The position and the
 * selection callback are passed through unchanged.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltelin.mobile.pdp.impl.model.ProductVariant
import com.taltelin.mobile.pdp.impl.model.ProductVariantGroup

private class VariantGroupListItemContent(
    private val items: List<ProductVariant>,
    private val variantGroup: ProductVariantGroup,
    private val position: Int,
    private val selectNewVariant: Function2<String, Int, Unit>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val variant = items[index]
        if (variantGroup.isVariantCodeSwatches) {
            ProductVariantSwatches(variant, position, selectNewVariant)
        } else {
            ProductVariantTag(variant, position, selectNewVariant)
        }
    }
}
