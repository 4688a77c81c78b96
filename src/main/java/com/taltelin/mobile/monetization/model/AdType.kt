/*
 * Enumerates exactly three ad kinds: BANNER, CARD and HERO, in that order.
 */
package com.taltelin.mobile.monetization.model

enum class AdType {
    BANNER, CARD, HERO
}
