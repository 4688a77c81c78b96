/*
 * Collects identifier strings prefixed "PBSection" for the purchases breakdown section. They cover
 * a header, a graph message and a month-year header, plus a percent, an aim description and a
 * rating description for each of the maintain, moderate and minimize levels.
 */
package com.taltelin.mobile.optup.ui.compose

object PurchasesBreakdownTags {

    /**
     * The prefix differs from OrderDetailsTags, so a constant name shared by both objects, such as
     * HEADER_TITLE_TAG, still yields a different string.
     */
    const val HEADER_TITLE_TAG = "PBSectionTitleHeader"
    const val GRAPH_MESSAGE_TAG = "PBSectionGraphMessage"
    const val MAINTAIN_PERCENT_TAG = "PBSectionMaintainPercent"
    const val MODERATE_PERCENT_TAG = "PBSectionModeratePercent"
    const val MINIMIZE_PERCENT_TAG = "PBSectionMinimizePercent"
    const val MONTH_YEAR_HEADER_TAG = "PBSectionMonthYearHeader"
    const val MAINTAIN_AIM_DESC_TAG = "PBSectionMaintainAimDesc"
    const val MAINTAIN_RATING_DESC_TAG = "PBSectionMaintainRatingDesc"
    const val MINIMIZE_AIM_DESC_TAG = "PBSectionMinimizeAimDesc"
    const val MINIMIZE_RATING_DESC_TAG = "PBSectionMinimizeRatingDesc"
    const val MODERATE_AIM_DESC_TAG = "PBSectionModerateAimDesc"
    const val MODERATE_RATING_DESC_TAG = "PBSectionModerateRatingDesc"
}
