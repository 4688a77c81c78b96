package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop

/** The filters of a product search: brands, nutrition, ways to shop, rollback price and prop 65. */
data class SearchFilter(
    val rollbackPrice: Boolean,
    val prop65Filtered: Boolean,
    val brands: List<Brand>,
    val nutritionFilters: List<Nutrition>,
    val waysToShop: List<WaysToShop>,
)
