package com.taltelin.mobile.giftcard.fuelrewards.model

/**
 * Data class representing the response from the fuel rewards API
 * @property data Contains the fuel savings gift card tool information
 */
data class FuelRewardsResponse(
    val data: FuelSavingsData
)
