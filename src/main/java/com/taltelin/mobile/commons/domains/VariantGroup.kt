package com.taltelin.mobile.commons.domains

/**
 * A family of products that differ by size, colour and the like (stored as JSON by
 * ProductVariantGroupSQLSchema).
 *
 * @param id the group's id
 * @param status 1 once read from the cache
 * @param variantCriteria the ways the items differ, each with its options
 * @param variantItems the group's products with their values for each criterion
 */
data class VariantGroup(
    var id: String? = null,
    var status: Int = 0,
    var variantCriteria: List<VariantCriteria>? = null,
    var variantItems: List<VariantItem>? = null,
)

/**
 * One value of a criterion, with its images.
 */
data class VariantOption(
    var option: String? = null,
    var images: List<VariantImage>? = null,
)

/**
 * One product of a group: its GTIN-13 (the upc), its value for each criterion and its images.
 */
data class VariantItem(
    var gtin13: String? = null,
    var variantAttributes: List<VariantAttribute>? = null,
    var images: List<VariantImage>? = null,
)

/**
 * The value that a group's item has for one criterion.
 */
data class VariantAttribute(
    var code: String? = null,
    var value: String? = null,
)
