package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

/**
 * Test tags of the contact information screen's fields and SMS opt-in states; a tag is the
 * constant's name.
 */
enum class KGTag {
    SCHEDULING_CONTACT_FIRST_NAME_INPUT,
    SCHEDULING_CONTACT_LAST_NAME_INPUT,
    SCHEDULING_CONTACT_PHONE_NUMBER_INPUT,
    SCHEDULING_SMS_OPTIN_ALREADY,
    SCHEDULING_SMS_OPTIN_CHECKBOX,
    SCHEDULING_SMS_OPTIN_LOADING,
    SCHEDULING_SMS_TEXT_SERVICE_ERROR,
    SCHEDULING_SMS_TEXT_VALIDATION_ERROR,
    SCHEDULING_TALTELIN_RED_BACKGROUND,
}
