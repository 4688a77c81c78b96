/*
 * Shared test-tag strings that let composables and UI tests find the same store locator elements.
 * Tests look nodes up by these exact values, so changing a value through the constant updates both
 * sides at once.
 */
package com.taltelin.mobile.storelocator

/**
 * Each member is a const val, so it is a compile-time constant inlined at use sites; every value
 * here is distinct, so no two elements share a tag.
 */
object StoreLocatorTestTags {
    // common
    const val STORE_ICON = "COMPOSABLE_STORE_ICON"

    // header
    const val HEADER = "SL_HEADER"
    const val HEADER_SEARCH_BAR = "SL_HEADER_SEARCH_BAR"
    const val HEADER_LOCATION_BUTTON = "SL_HEADER_LOCATION_BUTTON"
    const val HEADER_FILTER_BUTTON = "SL_HEADER_FILTER_BUTTON"
    const val HEADER_FILTER_COUNT = "SL_HEADER_FILTER_COUNT"
    const val HEADER_SEARCH_BOX = "SL_HEADER_SEARCH_BOX"
    const val HEADER_BACK_BUTTON = "SL_HEADER_BACK_BUTTON"
    const val HEADER_SEARCH_ICON = "SL_HEADER_SEARCH_ICON"
    const val HEADER_SEARCH_HINT = "SL_HEADER_SEARCH_HINT"

    // filters
    const val QUICK_FILTERS_TEXT = "SL_QUICK_FILTER_TEXT"
    const val HORIZONTAL_FILTER_BAR = "SL_HORIZONTAL_FILTER_BAR"
    const val POPULAR_FILTERS_ACCORDION = "SL_POPULAR_FILTERS_ACCORDION"
    /**
     * Name and value both keep the mixed-case All, so callers must spell it exactly that way.
     */
    const val All_FILTERS_ACCORDION = "SL_All_FILTERS_ACCORDION"
    const val STORES_LIST_ROW = "SL_LIST_ROW"
    const val CLEAR_FILTERS = "SL_CLEAR_FILTERS"
    const val APPLY_FILTERS = "SL_APPLY_FILTERS"

    // list
    const val STORE_LIST_CARD = "SL_LIST_CARD"
    const val STORE_CARD_TITLE = "SL_CARD_TITLE"
    const val STORE_CARD_DIRECTIONS_LINK = "SL_CARD_DIRECTIONS"
    const val STORE_CARD_PHONE_NUMBER = "SL_CARD_PHONE_NUMBER"
    const val STORE_CARD_OPEN_STATUS = "SL_CARD_OPEN_STATUS"
    const val INFO_OPEN_STATUS = "SL_INFO_OPEN_STATUS"
    const val STORE_CARD_DISTANCE = "SL_CARD_DISTANCE"
    const val STORE_MAP_CARD = "SL_MAP_CARD"

    // map
    const val MAP_TAB = "SL_MAP_TAB"

    // info page
    const val INFO_PAGE_TEXT = "SL_INFO_PAGE_TEXT"
    const val INFO_PAGE_ICON = "SL_INFO_PAGE_ICON"
    const val INFO_STORE_NAME = "SL_INFO_STORE_NAME"
    const val INFO_ADDRESS_LINE_1 = "SL_INFO_ADDRESS_LINE_1"
    const val INFO_ADDRESS_LINE_2 = "SL_INFO_ADDRESS_LINE_2"
    const val INFO_PHONE_NUMBER = "SL_INFO_PHONE_NUMBER"
    /**
     * From here, several info-page tags carry the SD_ prefix in their value rather than SL_.
     */
    const val VIEW_STORE_MAP_CLICK = "SD_VIEW_STORE_MAP"
    const val POPULAR_DEPARTMENTS = "SD_POPULAR_DEPARTMENTS"
    const val OTHER_DEPARTMENTS = "SD_OTHER_DEPARTMENTS"

    // ways to shop
    const val WAYS_TO_SHOP_TEXT = "SD_WAYS_TO_SHOP_TEXT"
    const val WAYS_TO_SHOP_HEADER = "SD_WAYS_TO_SHOP"
    const val WAYS_TO_SHOP_BUTTON = "SD_WAYS_TO_SHOP_BUTTON"
    const val WAYS_TO_SHOP_ERROR_MESSAGE = "SD_WAYS_TO_SHOP_ERROR_MESSAGE"
    /**
     * Value uses the SL_ prefix although it sits among the SD_ ways-to-shop tags.
     */
    const val LOADING_STATE = "SL_LOADING_STATE"

    // departments
    const val DEPARTMENTS_HEADER = "SD_DEPARTMENTS_HEADER"
    const val DEPARTMENTS_VIEW = "SD_DEPARTMENTS_VIEW"

    // info header
    const val INFO_HEADER = "SD_INFO_HEADER"
    const val INFO_HEADER_STORE_NAME = "SD_INFO_HEADER_STORE_NAME"
    const val INFO_HEADER_ADDRESS_LINE_1 = "SD_INFO_HEADER_ADDRESS_LINE_1"
    const val INFO_HEADER_ADDRESS_LINE_2 = "SD_INFO_HEADER_ADDRESS_LINE_2"

    // tabbar
    const val TAB_BAR = "SL_TAB_BAR"
    const val LIST_TAB = "SL_LIST_TAB"

    // Popular feature elements
    const val POPULAR_FEATURE_ORDER_AHEAD = "SD_POP_ORDER_AHEAD"
    const val POPULAR_FEATURE_LIST = "SD_POP_LIST"
    const val POPULAR_FEATURE_TALTELIN_PAY = "SD_POP_TALTELIN_PAY"
    const val POPULAR_FEATURE_FUEL = "SD_POP_FUEL"
}
