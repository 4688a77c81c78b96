package com.taltelin.mobile.optup.ui.compose

/**
 * UI element tags for the About OptUP section
 * @property HEADER Tag for section header
 * @property UNDERSTAND_SHOPPING_TAG Tag for understanding your shopping behavior
 * @property HEALTHY_SHOPPER_TAG Tag for being a healthy shopper item
 * @property COMPARE_FOOD_TAG Tag for comparing food decisions item
 * @property GET_MORE_INFO_TAG Tag for getting more information
 */
object AboutOptUPSectionTags {
    /**
     * Each value must differ from the others, or a lookup by tag could match the wrong element in
     * this section.
     */
    const val HEADER = "AboutOptUPSectionHeader"

    const val UNDERSTAND_SHOPPING_TAG = "AboutOptUPSectionUnderstandShopping"
    const val HEALTHY_SHOPPER_TAG = "AboutOptUPSectionHealthyShopper"
    const val COMPARE_FOOD_TAG = "AboutOptUPSectionCompareFood"
    const val GET_MORE_INFO_TAG = "AboutOptUPSectionGetMoreInfo"
}
