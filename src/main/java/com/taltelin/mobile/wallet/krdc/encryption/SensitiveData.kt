/*
 * Groups three sensitive identifiers as plain strings; the generated equals and toString include
 * all three.
 */
package com.taltelin.mobile.wallet.krdc.encryption

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal data class SensitiveData(
    val depositAccountNumber: String,
    val routeAndTransitNumber: String,
    val socialSecurityNumber: String
)
