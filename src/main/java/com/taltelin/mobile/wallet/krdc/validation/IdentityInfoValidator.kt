package com.taltelin.mobile.wallet.krdc.validation

/** Validation routines for the Identity Info Panel on the KRDC Screen.
 */
interface IdentityInfoValidator {
    /** The ID Type Tab Group is Required */
    fun validateIdType(idType: String): ValidationResult
    /** The ID State Input Is Required for a driver's license or state ID */
    fun validateIdState(idType: String, idState: String): ValidationResult
    /** The ID Number is Required and must be at least 3 characters long */
    fun validateIdNumber(idNumber: String): ValidationResult
    /** The SSN is Required and must be exactly 9 characters long */
    fun validateSocialSecurityNumber(ssn: String): ValidationResult
}
