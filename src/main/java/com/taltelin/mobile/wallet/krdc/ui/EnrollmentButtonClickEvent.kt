/*
 * Three singleton submit events; since the class is sealed, a when over them can be exhaustive.
 */
package com.taltelin.mobile.wallet.krdc.ui

internal sealed class EnrollmentButtonClickEvent {
    object PersonalInfoSubmit : EnrollmentButtonClickEvent()
    object IdentificationInfoSubmit : EnrollmentButtonClickEvent()
    object BankAccountInfoSubmit : EnrollmentButtonClickEvent()
}
