package com.taltelin.mobile.search.analytics.model

/**
 * Possible filter type ENUM for Analytics
 */
enum class AnalyticsFilterType {
    /**
     * Reordering entries changes their ordinal values; renaming changes their names.
     */
    CHECKBOX,
    RADIO_BUTTON,
    STICKY_TAG,
    NOT_APPLICABLE,
    RELATED_TAG
}
