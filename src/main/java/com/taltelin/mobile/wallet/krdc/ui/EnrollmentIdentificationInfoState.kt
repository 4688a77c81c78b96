/*
 * Holds the identification step's form values as strings that default to empty, each paired with a
 * nullable UiText error that defaults to null.
 */
package com.taltelin.mobile.wallet.krdc.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class EnrollmentIdentificationInfoState(
    val idType: String = "",
    val idTypeError: UiText? = null,
    val idState: String = "",
    val idStateError: UiText? = null,
    val idNumber: String = "",
    val idNumberError: UiText? = null,
    val socialSecurityNumber: String = "",
    val socialSecurityNumberError: UiText? = null,
)
