/*
 * Groups variants under a label; the group shows as swatches only when its type code is
 * taltelinOwnedColor.
 */
package com.taltelin.mobile.pdp.impl.model

data class ProductVariantGroup(
    val label: String,
    val headerSelectedValue: String,
    val variantTypeCode: String,
    val variants: List<ProductVariant>,
) {
    val isVariantCodeSwatches: Boolean
        get() = variantTypeCode == "taltelinOwnedColor"
}
