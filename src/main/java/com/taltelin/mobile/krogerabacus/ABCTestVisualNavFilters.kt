package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.AbacusConfiguration
import com.taltelin.mobile.abacus.Variant

/**
 * Abacus toggle for the visual navigation filters ABC test.
 */
object ABCTestVisualNavFilters : AbacusConfiguration(
    key = "5dcecf",
    description = "ABC Test for different variants of visual navigation filters",
    possibleValues = listOf(Variant.A, Variant.B, Variant.C),
)
