package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.AbacusConfiguration
import com.taltelin.mobile.abacus.Variant

/**
 * Abacus toggle for the substitutions entry on the pending order widget.
 */
object SubstitutionsReviewEntryWidget : AbacusConfiguration(
    key = "a5c87b",
    description = "Substitutions Entry on the Pending Order Widget",
    possibleValues = listOf(Variant.A, Variant.B),
)
