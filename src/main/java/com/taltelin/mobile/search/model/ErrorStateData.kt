package com.taltelin.mobile.search.model

/** A search for [searchTerm] that failed, with the service's [message]. */
data class ErrorStateData(val searchTerm: String, val message: String? = null)
