/*
 * Maps a variant to the text shown for it in a dropdown menu.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import com.taltelin.mobile.pdp.impl.model.ProductVariant

private object VariantDropdownMenuName : Function1<ProductVariant, String> {
    override fun invoke(variant: ProductVariant) = variant.displayNameForDropdownMenu
}
