package com.taltelin.mobile.wallet.krdc.validation

/** Validation routines for the Personal Info Panel on the KRDC Screen.
 */
interface PersonalInfoValidator {

    /** The First Name is between 1 and 10 characters long */
    fun validateFirstName(name: String): ValidationResult

    /** The Last Name is between 1 and 10 characters long */
    fun validateLastName(name: String): ValidationResult

    /** The Date of Birth is not before 01/01/1900, not in the future, and the user is at least 18 years old */
    fun validateDateOfBirth(dob: String): ValidationResult

    /** The Phone Number is exactly 10 characters long */
    fun validatePhoneNumber(phone: String): ValidationResult
}
