/*
 * One substituted product line; a null substitutionRating means neither approved nor disapproved.
 */
package com.taltelin.mobile.tiprate.model

data class ProductSubstitution(
    val upc: String,
    val description: String,
    val unitSize: String,
    val lineItem: String,
    val substitutionRating: SubstitutionRating?
) {
    companion object
}
