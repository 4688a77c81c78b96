/*
 * Gives each complements list item a key equal to its product UPC and ignores the index, so keys
 * stay stable when items move.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

internal object ComplementsItemKey : (Int, ProductCarouselUIWrapper) -> Any {
    override fun invoke(
        index: Int,
        item: ProductCarouselUIWrapper
    ) = item.productCarouselWrapper.upc
}
