package com.taltelin.mobile.search.model

/** What a search screen shows while the products of [searchTerm] are fetched. */
data class LoadingStateData(val searchTerm: String)
