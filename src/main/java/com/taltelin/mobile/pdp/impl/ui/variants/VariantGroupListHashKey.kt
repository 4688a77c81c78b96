/*
 * Keys a lazy-list item by the variant's hash code, so equal hashes give equal keys.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import com.taltelin.mobile.pdp.impl.model.ProductVariant

private object VariantGroupListHashKey : Function1<ProductVariant, Any> {
    override fun invoke(it: ProductVariant) = it.hashCode()
}
