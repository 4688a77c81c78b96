/*
 * Keys each similar item by its UPC and ignores the index, so a key follows the product rather
 * than its position.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

internal object ShowSimilarItemsKey: (Int, ProductCarouselUIWrapper) -> Any {

    override fun invoke(index: Int, item: ProductCarouselUIWrapper): Any = item.productCarouselWrapper.upc

}
