package com.taltelin.mobile.authentication.analytics

/**
 * A component type that is linked to the authentication process.
 */
enum class AuthComponentType {
    /**
     * Every constant needs a branch in both getters in AuthenticationEvent.kt; their when blocks
     * have no else.
     */
    SALES_ITEMS,
    CART,
    START_MY_CART,
    COUPONS,
    GIFT_CARD_BALANCE,
    HOME,
    HOME_DASH,
    ACCOUNT,
    PRODUCT_DETAIL,
    CREATE_ACCOUNT,
    WEEKLY_AD_DETAIL,
    WEEKLY_AD_LIST,
    WEEKLY_AD_PRINT_VIEW,
    WELCOME_SCREEN,
    TALTELIN_PAY,
    MY_PURCHASE,
    NUTRITION_INSIGHTS,
    REWARDS_TRANSACTIONS,
    INTERNAL_SEARCH,
    LIST_DETAIL,
    REWARDS
}
