/*
 * Lists the tip-and-rate screens, each tied to the route id used for navigation, and turns a
 * back-stack entry back into one of them.
 */
package com.taltelin.mobile.tiprate.model

import androidx.navigation.NavBackStackEntry

enum class TipRateNavRoute(val id: String) {

    CONFIRMATION("confirmation"),
    SUBSTITUTION("substitution"),
    STAR_RATING("star-rating"),
    SURVEY("survey"),
    NET_PROMOTER("net-promoter"),
    THANK_YOU("thank-you"),
    ERROR("error"),
    LOADING("loading"),
    UNDEFINED("undefined");

    companion object {
        /**
         * Compares the entry's destination route with each id in order; a null entry, a null route
         * or an unmatched route gives UNDEFINED.
         */
        internal fun fromBackStackEntry(route: NavBackStackEntry?): TipRateNavRoute {
            return values()
                .firstOrNull { it.id == route?.destination?.route }
                ?: UNDEFINED
        }
    }
}
