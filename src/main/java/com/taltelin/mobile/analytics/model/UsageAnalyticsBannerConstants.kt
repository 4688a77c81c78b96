/*
 * Holds fixed lowercase string labels for usage analytics, grouped by feature under line comments:
 * store locator buttons and searches, checkout payment selection, gift and plus card utilities,
 * profile sections, sign in, notifications, registration and prescription checkout. Every member
 * is a compile-time const, so callers inline the literal, and changing a value changes the label
 * that is reported, not just a reference.
 */
package com.taltelin.mobile.analytics.model

/** Usage analytics constants */
object UsageAnalyticsBannerConstants {
    /**
     * Sits ahead of the first group comment and belongs to none of the groups.
     */
    const val STORE_ADDRESS = "store address"

    // Store Locator Click Events
    const val STORE_LOCATOR_DIRECTIONS_BUTTON_NAME = "directions"
    const val STORE_LOCATOR_WEEKLYAD_BUTTON_NAME = "weekly ad"
    const val STORE_LOCATOR_SALEITEMS_BUTTON_NAME = "sale items"
    const val STORE_LOCATOR_SEARCH_AREA = "search this area"
    const val STORE_LOCATOR_CURRENT_LOCATION_SEARCH = "geolocation"

    // App State
    const val SELECT_CARD_PAGE = "app:checkout:clicklist:select-payment"

    /**
     * Goes with the page value above, which is the only constant here written as a colon-separated
     * path rather than a short phrase.
     */
    const val SELECT_PAYMENT_COMPONENT = "select payment"

    // App Utility
    const val INTERNAL_SEARCH_COMPONENT = "internal search"
    const val GIFT_CARD_SCAN_CARD = "scan card"
    const val GIFT_CARD_ANOTHER_CARD = "check another card"
    const val REGISTER_CARD = "register card"
    const val GIFT_CARD_ENTER_CARD_INFO = "enter card info"
    const val DISMISS = "dismiss"
    const val CREATE_CARD = "create card"

    // Profile
    const val ADDRESS_BOOK_USAGE_CONTEXT = "address book"
    const val CHANGE_PASSWORD_USAGE_CONTEXT = "change password"
    const val PHONE_NUMBER_USAGE_CONTEXT = "phone number"
    const val EMAIL_ADDRESS_USAGE_CONTEXT = "email address"
    const val NAME_USAGE_CONTEXT = "name"
    const val COMMUNICATION_EMAIL_PREFERENCE_USAGE_CONTEXT = "email preferences"
    const val COMMUNICATION_TEXT_PREFERENCE_USAGE_CONTEXT = "text preferences"
    /**
     * Labels are reported verbatim, so the hyphen in purchase-based is part of the value.
     */
    const val COMMUNICATION_ADVERTISING_PREFERENCE_USAGE_CONTEXT = "purchase-based advertising preferences"
    const val PLUS_CARD_USAGE_CONTEXT = "plus card"

    // Login / Biometric Sign In
    const val BIOMETRIC_SIGN_IN_USAGE_CONTEXT = "biometric sign in"

    // Create Account Notifications
    const val PUSH_NOTIFICATION_PREFERENCES_USAGE_CONTEXT = "push notification preferences"

    // Rx Checkout
    const val RX_CHECKOUT_STEP2_VIEW_PAY_METHOD_USAGE = "view payment method"

    // Registration Create Account Component Name
    const val REGISTRATION_CREATE_ACCOUNT_COMPONENT_NAME = "create account"

    // Registration Zip Code Context
    const val REGISTRATION_ZIP_CODE_USAGE_CONTEXT = "zip code"

    // Rx Order Confirmation
    const val RX_CHECKOUT_NOTIFICATIONS_COMPONENT = "rx order confirmation"
}
