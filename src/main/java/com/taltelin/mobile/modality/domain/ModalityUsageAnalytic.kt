package com.taltelin.mobile.modality.domain

/**
 * The active modality as usage analytics report it: its analytics name and, for pickup and in
 * store, the destination store.
 */
data class ModalityUsageAnalytic(
    val type: String,
    val destination: DestinationUsageAnalytics?
)
