/*
 * Maps feature alert identifiers to enum constants in two ways: by a stable integer code, or by
 * the string each constant's resource resolves to. Both lookups fall back to UNKNOWN when nothing
 * matches, so callers always get a non-null constant. The integer code is the form
 * ImportantAlert's Moshi adapter methods write and read.
 */
package com.taltelin.mobile.alerts.network.domain

import android.content.Context
import androidx.annotation.StringRes
import com.taltelin.mobile.alerts.network.R

/**
 * Each constant pairs a string resource with an integer code; the codes run 0 to 21 in declaration
 * order, but lookups compare value and not ordinal, so the codes must stay unique if constants are
 * reordered.
 */
enum class FeatureType(@StringRes val stringRes: Int, val value: Int) {
    CART(R.string.feature_alert_cart,0),
    CHECKOUT(R.string.feature_alert_checkout,1),
    CHECKOUT_PAYMENTS(R.string.feature_alert_checkout_payments,2),
    COMMUNITY_REWARDS(R.string.feature_alert_community_rewards,3),
    CONTACT_US(R.string.feature_alert_contact_us,4),
    FUEL_POINTS(R.string.feature_alert_fuel_points,5),
    HOME(R.string.feature_alert_home,6),
    IN_STORE(R.string.feature_alert_in_store,7),
    TALTELIN_PAY(R.string.feature_alert_taltelin_pay,8),
    MEMBERSHIP(R.string.feature_alert_membership,9),
    MY_ACCOUNT(R.string.feature_alert_my_account,10),
    OPT_UP(R.string.feature_alert_opt_up,11),
    ORDER_AHEAD(R.string.feature_alert_order_ahead,12),
    PDP(R.string.feature_alert_pdp,13),
    PHARMACY(R.string.feature_alert_pharmacy,14),
    PLUS_CARD(R.string.feature_alert_plus_card,15),
    SAVINGS(R.string.feature_alert_savings,16),
    SEARCH(R.string.feature_alert_search,17),
    SHOPPING_LIST(R.string.feature_alert_shopping_list,18),
    STORE_LOCATOR(R.string.feature_alert_store_locator,19),
    WEEKLY_ADS(R.string.feature_alert_weekly_ads,20),
    /**
     * UNKNOWN has no branch of its own in either lookup; code 21 reaches it only through the else
     * fallback.
     */
    UNKNOWN(R.string.feature_alert_unknown,21);

    companion object {
        /**
         * The branches are checked top to bottom, so with duplicate codes the first constant wins;
         * for example, 5 gives FUEL_POINTS, while -1 or 99 gives UNKNOWN. A new constant needs its
         * own branch here, or its code will decode as UNKNOWN.
         */
        fun fromValue(value: Int) = when (value) {
            CART.value -> CART
            CHECKOUT.value -> CHECKOUT
            CHECKOUT_PAYMENTS.value -> CHECKOUT_PAYMENTS
            COMMUNITY_REWARDS.value -> COMMUNITY_REWARDS
            CONTACT_US.value -> CONTACT_US
            FUEL_POINTS.value -> FUEL_POINTS
            HOME.value -> HOME
            IN_STORE.value -> IN_STORE
            TALTELIN_PAY.value -> TALTELIN_PAY
            MEMBERSHIP.value -> MEMBERSHIP
            MY_ACCOUNT.value -> MY_ACCOUNT
            OPT_UP.value -> OPT_UP
            ORDER_AHEAD.value -> ORDER_AHEAD
            PDP.value -> PDP
            PHARMACY.value -> PHARMACY
            PLUS_CARD.value -> PLUS_CARD
            SAVINGS.value -> SAVINGS
            SEARCH.value -> SEARCH
            SHOPPING_LIST.value -> SHOPPING_LIST
            STORE_LOCATOR.value -> STORE_LOCATOR
            WEEKLY_ADS.value -> WEEKLY_ADS
            else -> UNKNOWN
        }

        /**
         * Each branch resolves a string through the given context and compares it exactly and
         * case-sensitively with ampKey, stopping at the first match. The result therefore depends
         * on the context's current resource configuration, and if two resources resolve to the
         * same text, the earlier constant wins. An unmatched key yields UNKNOWN.
         */
        fun fromAmpKey(context: Context, ampKey: String) = when (ampKey) {
            context.getString(CART.stringRes) -> CART
            context.getString(CHECKOUT.stringRes) -> CHECKOUT
            context.getString(CHECKOUT_PAYMENTS.stringRes) -> CHECKOUT_PAYMENTS
            context.getString(COMMUNITY_REWARDS.stringRes) -> COMMUNITY_REWARDS
            context.getString(CONTACT_US.stringRes) -> CONTACT_US
            context.getString(FUEL_POINTS.stringRes) -> FUEL_POINTS
            context.getString(HOME.stringRes) -> HOME
            context.getString(IN_STORE.stringRes) -> IN_STORE
            context.getString(TALTELIN_PAY.stringRes) -> TALTELIN_PAY
            context.getString(MEMBERSHIP.stringRes) -> MEMBERSHIP
            context.getString(MY_ACCOUNT.stringRes) -> MY_ACCOUNT
            context.getString(OPT_UP.stringRes) -> OPT_UP
            context.getString(ORDER_AHEAD.stringRes) -> ORDER_AHEAD
            context.getString(PDP.stringRes) -> PDP
            context.getString(PHARMACY.stringRes) -> PHARMACY
            context.getString(PLUS_CARD.stringRes) -> PLUS_CARD
            context.getString(SAVINGS.stringRes) -> SAVINGS
            context.getString(SEARCH.stringRes) -> SEARCH
            context.getString(SHOPPING_LIST.stringRes) -> SHOPPING_LIST
            context.getString(STORE_LOCATOR.stringRes) -> STORE_LOCATOR
            context.getString(WEEKLY_ADS.stringRes) -> WEEKLY_ADS
            else -> UNKNOWN
        }
    }
}
