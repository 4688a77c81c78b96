package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

/**
 * The kinds of product recommendations a carousel can ask for: items like a product, items that go
 * with it, and better-for-you choices.
 */
enum class RecommendationsType {
    SIMILAR_ITEMS,
    COMPLEMENTS,
    BETTER_FOR_YOU,
}
