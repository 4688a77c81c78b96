package com.taltelin.mobile.wallet.krdc.navigation

/**
 * Sealed class representing different navigation routes for the Enrollment module
 */
sealed class EnrollmentScreen(
    val route: String
) {
    /**
     * Route strings must stay distinct; two screens sharing one could not be told apart by route.
     */
    object PersonalInfoScreen : EnrollmentScreen("screen_personal_info")
    object IdentificationInfoScreen : EnrollmentScreen("screen_identification_info")
    object BankAccountInfoScreen : EnrollmentScreen("screen_bank_account_info")
}
