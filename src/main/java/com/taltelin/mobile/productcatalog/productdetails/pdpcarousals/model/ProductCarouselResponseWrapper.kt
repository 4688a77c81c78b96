/*
 * Outer envelope of a carousel response, with the product list nested under data.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

import com.google.gson.annotations.Expose

data class ProductCarouselResponseWrapper(
    @Expose
    val data: ProductsWrapper
)
