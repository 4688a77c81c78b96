/*
 * Holds the strings that composables pass to Modifier.testTag, grouped by screen or section. Each
 * nested object builds its public tags by appending a component name to a private base string.
 * Each base is different, so tags from different groups never share a prefix and cannot collide.
 * All are const vals formed from other consts, so they are compile-time constants.
 */
package com.taltelin.mobile.tiprate.view

/**
 * Test tags for Tip Rate SDK. All test tags need to follow this naming schema:
 * "feature tag + component tag + optional: (subComponent tag)"
 */
object TipRateTestTags {

    /**
     * Example: TITLE_TEXT resolves to "Tip Rate App Bar Title Text", which TipRateAppBar puts on
     * its title Text.
     */
    object AppBar {
        private const val TIP_RATE_APP_BAR = "Tip Rate App Bar"
        const val TITLE_TEXT: String = "$TIP_RATE_APP_BAR Title Text"
        const val CLOSE_ICON_BUTTON: String = "$TIP_RATE_APP_BAR Close Icon Button"
    }

    /**
     * TipRateFooter tags its button with FOOTER_BUTTON and its progress text with
     * PERCENTAGE_COMPLETED.
     */
    object Footer {
        private const val FOOTER_BASE = "Tip Rate Footer"
        const val FOOTER_BUTTON = "$FOOTER_BASE Button"
        const val PERCENTAGE_COMPLETED = "$FOOTER_BASE Percentage Completed"
    }

    object ConfirmationScreen {
        private const val CONFIRMATION_BASE = "Tip Rate Confirmation Screen"
        const val MODIFY_TIP_BUTTON = "$CONFIRMATION_BASE Modify Tip Button"

        const val TIP_AMOUNT_PERCENTAGE_DOLLAR_VALUE =
            "$CONFIRMATION_BASE Tip Amount Percentage Dollar Value"
        const val TIP_AMOUNT_PERCENTAGE_TEXT =
            "$CONFIRMATION_BASE Tip Amount Percentage Text"

        const val ORDER_TOTAL_BEFORE_TIP_DOLLAR_VALUE =
            "$CONFIRMATION_BASE Order Total Before Tip Dollar Value"
        const val ORDER_TOTAL_BEFORE_TIP_TEXT =
            "$CONFIRMATION_BASE Order Total Before Tip Text"

        /**
         * The name lacks "Dollar", but the string still ends in "Dollar Value", like the other
         * value tags above.
         */
        const val ORDER_TOTAL_WITH_TIP_VALUE =
            "$CONFIRMATION_BASE Order Total With Tip Dollar Value"
        const val ORDER_TOTAL_WITH_TIP_TEXT =
            "$CONFIRMATION_BASE Order Total With Tip Text"

        const val CONFIRMATION_HEADER = "$CONFIRMATION_BASE Header Text"
        const val CONFIRM_TOTAL_DESCRIPTION_TEXT =
            "$CONFIRMATION_BASE Confirm Total Description Text"
    }

    object SurveyScreen {
        private const val SURVEY_BASE = "Tip Rate Survey Screen"
        /**
         * Public, unlike the other bases, and names no single checkbox.
         */
        const val SERVICE_ISSUE_CHECKBOX_BASE =
            "$SURVEY_BASE Service Issue Checkbox"

        const val MISSING_ITEM_BTN = "$SURVEY_BASE Missing Item Button"
        const val WRONG_ITEM_BTN = "$SURVEY_BASE Wrong Item Button"
        const val DAMAGED_ITEM_BTN = "$SURVEY_BASE Damaged Item Button"
        const val DELIVERY_PROBS_BTN = "$SURVEY_BASE Delivery Problems Button"
        const val POOR_SERVICE_BTN = "$SURVEY_BASE Poor Service Button"
        const val OTHER_COMMENTS_BTN = "$SURVEY_BASE Other Comments Button"

        const val HEADER_TEXT = "$SURVEY_BASE Header Text"
        const val DESC_TEXT = "$SURVEY_BASE Description Text"
    }

    /**
     * This base reads "Tip Rate Feedback", so its three tags begin with that and not with a screen
     * name.
     */
    object FeedbackSection {
        private const val FEEDBACK_BASE = "Tip Rate Feedback"
        const val SAVE_BTN = "$FEEDBACK_BASE Save Feedback Items"
        const val CANCEL_BTN = "$FEEDBACK_BASE Cancel Feedback Items"
        const val BACK_TO_TOP_BTN = "$FEEDBACK_BASE Scroll to top of the LazyColumn"
    }

    /**
     * The base says "Screen" although the object is named ThankYouSection; tags follow the string,
     * so STAR_RATING is "Tip Rate Thank You Screen Star Rating".
     */
    object ThankYouSection {
        private const val THANK_YOU_BASE = "Tip Rate Thank You Screen"
        const val SURVEY_LINK = "$THANK_YOU_BASE Survey Link"
        const val BACK_TO_BANNER_LINK = "$THANK_YOU_BASE Back to Banner Link"
        const val BACK_TO_BANNER_BTN = "$THANK_YOU_BASE Back to Banner Button"
        const val STAR_RATING = "$THANK_YOU_BASE Star Rating"
        const val TIP_AMOUNT = "$THANK_YOU_BASE Tip Amount"
    }

}
