/*
 * Adapts a per-variant key function to the index-based key that a lazy list asks for.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import com.taltelin.mobile.pdp.impl.model.ProductVariant

private class VariantGroupListItemKey(
    private val key: Function1<ProductVariant, Any>,
    private val items: List<ProductVariant>
) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
