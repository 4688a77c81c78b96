package com.taltelin.mobile.giftcard.fuelrewards.model

/**
 * Data class representing the request payload for fuel rewards calculation
 * @property giftCardCents Value to load in cents
 * @property fuelPointMultiplier Value to use to calculate fuel points from the gift card cents
 * @property currentFuelPoints Current user's fuel points balance
 */
data class FuelRewardsRequest(
    val giftCardCents: Int,
    val fuelPointMultiplier: Int = 2,
    val currentFuelPoints: Int = 0
)
