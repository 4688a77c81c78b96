package com.taltelin.mobile.giftcard.fuelrewards.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data class representing the user's fuel savings information from the API
 * @property fuelSavingsGiftCardTool User's fuel savings information
 */
@Parcelize
data class FuelSavingsData(
    val fuelSavingsGiftCardTool: FuelSavingsGiftCardTool
) : Parcelable
