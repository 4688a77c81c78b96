/*
 * Collects string constants for the order detail section. The names ending in TAG hold identifiers
 * prefixed "ODSection", while VIEW_ALL, FILTER_PRODUCTS and the RATING entries hold literal text.
 */
package com.taltelin.mobile.optup.ui.compose

object OrderDetailsTags {

    const val SUBHEADING_TAG = "ODSectionSubheading"
    const val HEADER_TITLE_TAG = "ODSectionTitleHeader"
    const val ORDER_SCORE_TAG = "ODSectionOrderScore"
    const val ORDER_SCORE_TEXT_TAG = "ODSectionOrderScoreText"
    const val ORDER_DATE_TAG = "ODSectionOrderDate"
    const val ORDER_ITEMS_TAG = "ODSectionOrderItems"
    const val MMM_PROGRESS_BAR_TAG = "ODSectionMMMProgressBar"
    const val VIEW_ALL = "View All"
    const val FILTER_PRODUCTS = "Filter Products"
    const val MAINTAIN_PERCENT_TAG = "ODSectionMaintainPercent"
    const val MINIMIZE_PERCENT_TAG = "ODSectionMinimizePercent"
    const val MODERATE_PERCENT_TAG = "ODSectionModeratePercent"
    /**
     * These three ranges match the MAINTAIN, MINIMIZE and MODERATE score bounds in
     * NutritionRatingOptUpLevels, so change both places together.
     */
    const val RATING_MAINTAIN = "71-100 Rating"
    const val RATING_MINIMIZE = "1-40 Rating"
    const val RATING_MODERATE = "41-70 Rating"
}
