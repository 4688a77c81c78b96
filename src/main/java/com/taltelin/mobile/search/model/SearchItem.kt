package com.taltelin.mobile.search.model

/**
 * One row of the predictive search list: a suggested or earlier searched [term]. [type] picks its
 * icon (0 history, 1 trending, 2 suggestion, 4 what to search next); [itemPosition] is the
 * suggestion's place in the service's answer.
 */
data class SearchItem(
    val term: String,
    val type: Int,
    val itemPosition: Int? = null,
)
