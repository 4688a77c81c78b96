/*
 * Builds submit-feedback product values for analytics in two shapes: a legacy builder value and a
 * definitions Product.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.Product
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Transform extensions for getting [ProductValueBuilder.SubmitFeedbackProduct] from
 * [EnrichedProduct].
 */
fun EnrichedProduct.toLegacyAnalyticsSubmitFeedback(
    categoryCode: List<String>,
    categoryDescription: List<String>,
    title: String,
    upc: String
): ProductValueBuilder.SubmitFeedbackProduct {
    // The receiver is not read here, and the four arguments are copied in order into the builder
    // value.
    return ProductValueBuilder.SubmitFeedbackProduct(categoryCode, categoryDescription, title, upc)
}

/** Transform extensions for getting [Product] from [EnrichedProduct]. */
fun EnrichedProduct.toAnalyticsSubmitFeedback(product: EnrichedProduct): Product {
    // Category code, category description and name are read from the product argument, while the
    // UPC is read from the receiver.
    return Product(
        categoryCode = product.getAnalyticsCategoryCode(),
        categoryDescription = product.getAnalyticsCategoryDescription(),
        name = product.getAnalyticsName(),
        upc = this.getAnalyticsUpc()
    )
}
