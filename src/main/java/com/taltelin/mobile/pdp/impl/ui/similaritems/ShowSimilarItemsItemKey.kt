/*
 * Turns a two-argument key function into an index-only key lookup by passing it the index and the
 * item at that index.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

internal class ShowSimilarItemsItemKey(
    private val key: (Int, ProductCarouselUIWrapper) -> Any,
    private val items: List<ProductCarouselUIWrapper>
) : (Int) -> Any {

    override fun invoke(index: Int) = key(index, items[index])
}
