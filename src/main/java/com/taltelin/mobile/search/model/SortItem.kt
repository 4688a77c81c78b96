package com.taltelin.mobile.search.model

/** The orders a product search can be sorted in. */
enum class SortItem {
    relevance,
    alphabetic,
}
