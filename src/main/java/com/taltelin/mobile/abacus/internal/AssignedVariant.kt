package com.taltelin.mobile.abacus.internal

/**
 * Variant assigned to the current experiment instance.
 *
 * @param variant Assigned [Variant] value.
 * @param checksum Unique identifier for the assigned experiment.
 */
internal data class AssignedVariant(
    val variant: String,
    val checksum: String
)
