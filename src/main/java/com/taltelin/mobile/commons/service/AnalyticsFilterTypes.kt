package com.taltelin.mobile.commons.service

/**
 * Enum identifying the filter type selected by user
 */
enum class AnalyticsFilterTypes {
    /**
     * Reordering these entries changes the value each one returns from ordinal().
     */
    CHECKBOX,
    RADIO_BUTTON,
    STICKY_TAG,
    NOT_APPLICABLE,
    RELATED_TAG,
    IMAGE_NAV
}
