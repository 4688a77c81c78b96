package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.AbacusConfiguration

/**
 * The experiments that [Abacus.getVariant] reads, each backed by an [AbacusConfiguration] of the
 * configuration manager.
 */
enum class AbacusExperiment(val configuration: AbacusConfiguration) {
    PVG_ON_PC(PVGOnProductCard)
}

/**
 * Abacus toggle for the product variant group attributes on product cards.
 */
object PVGOnProductCard : AbacusConfiguration(
    key = "PVGOnProductCard",
    description = "Product variant group attributes on product cards",
)
