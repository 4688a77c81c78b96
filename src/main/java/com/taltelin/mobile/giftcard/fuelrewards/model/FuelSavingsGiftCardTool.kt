package com.taltelin.mobile.giftcard.fuelrewards.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data class representing the user's fuel savings information
 * @property totalFuelPoints Current user's fuel points balance
 * @property fuelPointsForFirstFillup Calculated fuel points from gift card
 * @property savingsForFirstFillup Calculated savings for the first fill-up
 * @property remainingFuelPoints Remaining fuel points after the first fill-up
 */
@Parcelize
data class FuelSavingsGiftCardTool(
    val totalFuelPoints: Int,
    val fuelPointsForFirstFillup: Int,
    val savingsForFirstFillup: Int,
    val remainingFuelPoints: Int
) : Parcelable
