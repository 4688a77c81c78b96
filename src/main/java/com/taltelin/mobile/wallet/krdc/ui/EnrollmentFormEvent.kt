/*
 * Defines the events of an enrollment form: each subclass carries the new value of one text field
 * as a raw String, or of one consent flag as a Boolean. Because the class is sealed, a when over
 * these events can be exhaustive without an else branch.
 */
package com.taltelin.mobile.wallet.krdc.ui

sealed class EnrollmentFormEvent {
    data class FirstNameChanged(val firstName: String) : EnrollmentFormEvent()
    data class MiddleNameChanged(val middleName: String) : EnrollmentFormEvent()
    data class LastNameChanged(val lastName: String) : EnrollmentFormEvent()
    /**
     * The date arrives as unparsed text; nothing here checks its format.
     */
    data class DateOfBirthChanged(val dob: String) : EnrollmentFormEvent()
    data class PhoneNumberChanged(val phoneNumber: String) : EnrollmentFormEvent()
    data class IDTypeChanged(val idType: String) : EnrollmentFormEvent()
    data class IDNumberChanged(val idNumber: String) : EnrollmentFormEvent()
    data class IDStateChanged(val idState: String) : EnrollmentFormEvent()
    data class SSNChanged(val ssn: String) : EnrollmentFormEvent()
    data class RoutingNumberChanged(val routingNumber: String) : EnrollmentFormEvent()
    data class AccountNumberChanged(val accountNumber: String) : EnrollmentFormEvent()
    data class ConfirmNumberChanged(val confirmNumber: String) : EnrollmentFormEvent()
    /**
     * The flag holds the new state, so one event type covers both giving and withdrawing consent.
     */
    data class AcceptESignConsent(val isAccepted: Boolean) : EnrollmentFormEvent()
    data class AcceptTermsAndConditions(val isAccepted: Boolean) : EnrollmentFormEvent()
}
