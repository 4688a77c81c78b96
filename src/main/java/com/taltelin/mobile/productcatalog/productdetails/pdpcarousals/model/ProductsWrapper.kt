/*
 * Maps the product list of any carousel type onto a single field.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductsWrapper(
    @Expose
    @SerializedName(value = "complementaryProducts", alternate = ["betterForYou", "similarProducts"])
    val products: List<PDPProduct>,
)
