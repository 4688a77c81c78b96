/*
 * Holds the test-tag strings for the AboutOptUPSection header and info items, so UI tests can find
 * each node.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

/**
 * Test tags for [AboutOptUPSection]
 */
object AboutOptUPSectionTags {
    const val HEADER = "AboutOptUPSectionHeader"
    const val GET_MORE_INFO_TAG = "AboutOptUPSectionGetMoreInfo"
    const val HEALTHY_SHOPPER_TAG = "AboutOptUPSectionHealthyShopper"
    const val COMPARE_FOOD_TAG = "AboutOptUPSectionCompareFood"
    const val UNDERSTAND_SHOPPING_TAG = "AboutOptUPSectionUnderstandShopping"
}
