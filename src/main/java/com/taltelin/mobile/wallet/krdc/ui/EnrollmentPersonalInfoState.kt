/*
 * Holds the personal-info form's values as strings that default to empty, alongside nullable
 * UiText errors that default to null; email is the only field with no error slot.
 */
package com.taltelin.mobile.wallet.krdc.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class EnrollmentPersonalInfoState(
    val firstName: String = "",
    val firstNameError: UiText? = null,
    val middleName: String = "",
    val middleNameError: UiText? = null,
    val lastName: String = "",
    val lastNameError: UiText? = null,
    val dateOfBirth: String = "",
    val dateOfBirthError: UiText? = null,
    val email: String = "",
    val phoneNumber: String = "",
    val phoneNumberError: UiText? = null,
)
