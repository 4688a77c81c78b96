package com.taltelin.mobile.membership.enrollment.model.content

/**
 * Wrapper for string keys that exist in [MembershipViewContentsVariation]
 */
enum class MembershipViewContentStringName {

    /**
     * Subscription pricing info from the variation
     */
    PRICE_DESCRIPTION,
    /**
     * Subscription renewal info from the variation
     */
    RENEWAL_DESCRIPTION,
    /**
     * Summary pricing info for the user to review
     */
    SUMMARY_DESCRIPTION,
    /**
     * Free Trial Summary info for the user to review
     */
    SUMMARY_FREE_TRIAL_CHARGE_DESCRIPTION,
    /**
     * Renewal disclaimer for the user to review
     */
    RENEWAL_DISCLAIMER,
    /**
     * First paragraph of success screen after user completes flow
     */
    SUCCESS_SUMMARY_1,
    /**
     * Second paragraph of success screen after user completes flow
     */
    SUCCESS_SUMMARY_2,
    /**
     * Description that shows a date for when the membership will be renewed
     */
    DETAILS_RENEWAL_DATE_DESCRIPTION,

    /**
     * Title for the top of the landing screen
     */
    LANDING_HEADER_TITLE,
    /**
     * Title for the landing screen
     */
    LANDING_VIEW_TITLE,
    /**
     * Main content text for the landing screen
     */
    LANDING_BENEFITS,
    /**
     * Disclaimer for the landing screen
     */
    LANDING_DISCLAIMER,


    /**
     * Title for the top of the confirm screen
     */
    CONFIRM_HEADER_TITLE,

    /**
     * Title for the top of the success screen
     */
    SUCCESS_HEADER_TITLE,

    /**
     * Title of the subscription
     */
    SUBSCRIPTION_NAME,
    /**
     * Description of the subscription
     */
    SUBSCRIPTION_DESCRIPTION,

    /**
     * Title for the "select membership" button
     */
    SELECT_SUBSCRIPTION_BUTTON_TITLE,
    /**
     * Title for the "confirm" button
     */
    CONFIRM_BUTTON_TITLE,
    /**
     * Title for the "cancel" button
     */
    CANCEL_BUTTON_TITLE,

    /**
     * String to describe the payment method used to subscribe
     */
    PAYMENT_SUMMARY,

    /**
     * Disclaimer shown on the subscription tile
     */
    SUBSCRIPTION_TILE_DISCLAIMER,


    /**
     * Description used to show a date for when the membership will be renewed
     */
    MANAGEMENT_RENEWAL_DATE_DESCRIPTION
}
