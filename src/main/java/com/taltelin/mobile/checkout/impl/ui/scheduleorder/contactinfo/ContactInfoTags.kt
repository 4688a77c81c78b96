package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

/**
 * Known resources for [Modifier.testTag]
 */
object ContactInfoTags {
    /**
     * Header
     */
    const val HEADER = "checkout_contact_header"

    /**
     * Colored block for  header
     */
    const val COLOR_BLOCK = "checkout_contact_color_block"

    /**
     * Contact info card
     */
    const val CARD = "checkout_contact_card"

    /**
     * Loading state of the contact info card
     */
    const val CARD_LOADING = "checkout_contact_card_loading"

    /**
     * First Name Field Label
     */
    const val FIRST_NAME_LABEL = "checkout_contact_first_name_label"

    /**
     * Last Name Field Label
     */
    const val LAST_NAME_LABEL = "checkout_contact_last_name_label"

    /**
     * Last Name Field
     */
    const val LAST_NAME = "checkout_contact_last_name"

    /**
     * First Name Field
     */
    const val FIRST_NAME = "checkout_contact_first_name"

    /**
     * Phone Number Field Label
     */
    const val PHONE_NUMBER_LABEL = "checkout_contact_phone_number_label"

    /**
     * Phone Number Field
     */
    const val PHONE_NUMBER = "checkout_contact_phone_number"

    /**
     * SMS footer information
     */
    const val SMS_FOOTER = "checkout_contact_sms_footer"

    /**
     * SMS checkbox information
     */
    const val SMS_CHECKBOX = "checkout_contact_sms_checkbox"

    /**
     * SMS check box label when already opted in
     */
    const val SMS_ALREADY_OPTED_IN = "checkout_contact_sms_opted_in"

    /**
     * SMS loading indicator
     */
    const val SMS_LOADING = "checkout_contact_sms_loading"

    /**
     * SMS error indicator (fail to load)
     */
    const val SMS_ERROR = "checkout_contact_sms_error"
}
