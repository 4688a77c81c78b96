package com.taltelin.mobile.modality.domain

/**
 * The destination store of the active modality, as usage analytics report it.
 */
data class DestinationUsageAnalytics(val locationId: String)
