/*
 * Collects the string identifiers for address book screen elements in one object, so every user of
 * an element's tag reads the same constant instead of repeating a literal. The values are the
 * contract: renaming a constant is safe for code that refers to it, but changing a value breaks
 * anything that matches on the old string.
 */
package com.taltelin.mobile.addressbook

/**
 * Const vals become static final fields, so Java code and annotation arguments can use them as
 * compile-time constants.
 */
object ComposeTags {

    const val AB_LIST = "ab_list"
    const val AB_LIST_ADD_ADDRESS_BTN = "ab_list_add_address_button"
    const val AB_ERROR_MESSAGE = "ab_error_message"
    const val AB_PD_MESSAGE = "ab_pd_message"
    const val AB_PD_SPINNER = "ab_pd_spinner"
    const val AB_TOPBAR_CLOSE = "ab_topbar_close"
    const val AB_TOPBAR_BACK = "ab_topbar_back"
    const val AB_WELCOME_LOCATION_ICON = "ab_welcome_location_icon"
    const val AB_WELCOME_LOCATION_TEXT = "ab_welcome_location_text"
    const val AB_WELCOME_LOCATION_SUBTEXT = "ab_welcome_location_subtext"
    const val AB_WELCOME_SAVINGS_ICON = "ab_welcome_savings_icon"
    const val AB_WELCOME_SAVINGS_TEXT = "ab_welcome_savings_text"
    const val AB_WELCOME_SAVINGS_SUBTEXT = "ab_welcome_savings_subtext"
    /**
     * This value breaks its siblings' pattern: it is ab_address_continue_button, not
     * ab_welcome_..., so matching the welcome tags by value prefix misses it.
     */
    const val AB_WELCOME_CONTINUE_BUTTON = "ab_address_continue_button"
    /**
     * The card tag values share the ab_address_card prefix, while their constant names use
     * AB_CARD.
     */
    const val AB_ADDRESS_CARD = "ab_address_card"
    const val AB_CARD_EDIT_BUTTON = "ab_address_card_edit_button"
    const val AB_CARD_MAILING_ADDRESS = "ab_address_card_mailing_address"
    const val AB_CARD_LINE_1 = "ab_address_card_line_1"
    const val AB_CARD_LINE_2 = "ab_address_card_line_2"
    const val AB_CD_TITLE = "ab_cd_title"
    const val AB_CD_BODY = "ab_cd_body"
    const val AB_CD_POSITIVE_BTN = "ab_cd_positive_btn"
    const val AB_CD_NEGATIVE_BTN = "ab_cd_negative_btn"
    const val AB_ENTRY_PRIMARY_BTN = "ab_entry_primary_button"
    const val AB_ENTRY_REMOVE_BTN = "ab_entry_remove_button"
    const val AB_RA_CD_TITLE = "ab_ra_cd_title"
    const val AB_RA_CD_CANCEL_BTN = "ab_ra_cd_cancel"
    const val AB_RA_CD_REMOVE_BTN = "ab_ra_cd_remove"
    const val AB_RA_CD_BODY = "ab_ra_cd_body"
    /**
     * Each entry form field has a title tag and an input tag; the state field instead has a
     * dropdown tag and an error tag.
     */
    const val AB_ENTRY_ADDRESS_LN_1_TITLE = "ab_entry_address_line_1_title"
    const val AB_ENTRY_ADDRESS_LN_1_INPUT = "ab_entry_address_line_1_input"
    const val AB_ENTRY_ADDRESS_LN_2_TITLE = "ab_entry_address_line_2_title"
    const val AB_ENTRY_ADDRESS_LN_2_INPUT = "ab_entry_address_line_2_input"
    const val AB_ENTRY_CITY_TITLE = "ab_entry_address_city_title"
    const val AB_ENTRY_CITY_INPUT = "ab_entry_address_city_input"
    const val AB_ENTRY_STATE_ERROR = "ab_entry_address_state_error"
    const val AB_ENTRY_STATE_TITLE = "ab_entry_address_state_title"
    const val AB_ENTRY_STATE_DROPDOWN = "ab_entry_address_state_dropdown"
    const val AB_ENTRY_POSTAL_CODE_TITLE = "ab_entry_address_postal_code_title"
    const val AB_ENTRY_POSTAL_CODE_INPUT = "ab_entry_address_postal_code_input"
    const val AB_ENTRY_MAILING_ADDRESS_TOGGLE = "ab_entry_mailing_address_toggle"
    const val AB_ENTRY_MAILING_ADDRESS_DESCRIPTION = "ab_entry_mailing_address_description"
}
