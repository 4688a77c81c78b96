package com.taltelin.mobile.checkout.ui.scheduleorder

/**
 * Available states for organizing the UI state of contact info
 */
sealed class ContactInfoUiState {
    /**
     * Loading State
     */
    object Loading : ContactInfoUiState()

    /**
     * Contact Info State that has a value of contact info
     *
     * @property firstName user's first name
     * @property lastName  user's last name
     * @property phoneNumber  user's phone
     */
    data class ContactInfo(
        val firstName: String?,
        val lastName: String?,
        val phoneNumber: String?
    ) : ContactInfoUiState()
}
