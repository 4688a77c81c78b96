/*
 * Gathers string keys for the address-entry buttons, toggle, titles and input fields, plus label
 * text and the numeric indices of the profile-completion steps. Callers use these names so that
 * the same key or index is written in one place.
 */
package com.taltelin.mobile.profilecompletion.utils

object Constants {
    // MARK: Buttons

    const val AB_ENTRY_PRIMARY_BTN = "ab_entry_primary_button"

    // Remove address
    const val AB_ENTRY_REMOVE_BTN = "ab_entry_remove_button"

    // MARK: Toggles

    const val AB_ENTRY_MAILING_ADDRESS_TOGGLE = "ab_entry_mailing_address_toggle"

    // MARK: Titles

    // All address entry fields
    const val AB_ENTRY_ADDRESS_LN_1_TITLE = "ab_entry_address_line_1_title"
    const val AB_ENTRY_ADDRESS_LN_2_TITLE = "ab_entry_address_line_2_title"
    const val AB_ENTRY_CITY_TITLE = "ab_entry_address_city_title"
    const val AB_ENTRY_STATE_TITLE = "ab_entry_address_state_title"
    const val AB_ENTRY_POSTAL_CODE_TITLE = "ab_entry_address_postal_code_title"
    const val AB_ENTRY_STATE_ERROR = "ab_entry_address_state_error"
    const val AB_ENTRY_MAILING_ADDRESS_DESCRIPTION = "ab_entry_mailing_address_description"

    // MARK: Add/Edit Input Fields

    // All address entry fields
    const val AB_ENTRY_ADDRESS_LN_1_INPUT = "ab_entry_address_line_1_input"
    const val AB_ENTRY_ADDRESS_LN_2_INPUT = "ab_entry_address_line_2_input"
    const val AB_ENTRY_CITY_INPUT = "ab_entry_address_city_input"
    /**
     * The state field is a dropdown, unlike the free-text inputs around it.
     */
    const val AB_ENTRY_STATE_DROPDOWN = "ab_entry_address_state_dropdown"
    const val AB_ENTRY_POSTAL_CODE_INPUT = "ab_entry_address_postal_code_input"

    // Step Labels
    const val EXIT = "exit"

    // Profile Completion Titles
    const val START_SHOPPING = "start shopping"
    /**
     * These labels are lower case, so any exact, case-sensitive comparison against them must use
     * the same casing.
     */
    const val SKIP_THIS_STEP = "skip this step"
    const val TRY_IT = "try it"

    // Profile Completion Constants
    const val INTRODUCTION_STEP = 0
    /**
     * Step values run in order from 0 to 7 with no gaps or repeats. Adding a step in the middle
     * means renumbering every step after it.
     */
    const val PRODUCT_STEP = 1
    const val PHONE_NUMBER_ENTER_STEP = 2
    const val OTP_ENTER_STEP = 3
    const val ALT_ID_STEP = 4
    const val ADDRESS_ENTER_STEP = 5
    const val ADDRESS_CONFIRM_STEP = 6
    /**
     * COMPLETE_STEP is the highest index, so there are 8 steps, counting from 0 to 7.
     */
    const val COMPLETE_STEP = 7
}
