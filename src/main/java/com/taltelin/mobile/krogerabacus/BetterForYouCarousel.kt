package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.AbacusConfiguration
import com.taltelin.mobile.abacus.Variant

/**
 * Abacus toggle for the Better For You carousel.
 */
object BetterForYouCarousel : AbacusConfiguration(
    key = "236713",
    description = "Better For You Carousel",
    possibleValues = listOf(Variant.A, Variant.B, Variant.C),
)
