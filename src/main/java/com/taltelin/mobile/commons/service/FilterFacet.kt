package com.taltelin.mobile.commons.service

/** A facet a search can be filtered by: the name it shows and the count of products it holds. */
interface FilterFacet {
    val facetName: String
    val displayCount: String
}
