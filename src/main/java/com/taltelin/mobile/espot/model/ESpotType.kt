package com.taltelin.mobile.espot.model

/**
 * How an espot is shown: a banner across the screen, or a card among the items.
 */
enum class ESpotType {
    BANNER,
    CARD
}
