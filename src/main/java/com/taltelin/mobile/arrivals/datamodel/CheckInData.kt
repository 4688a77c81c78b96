package com.taltelin.mobile.arrivals.datamodel

import androidx.annotation.StringRes

/** What a customer told the store on checking in for a pickup: a parking spot, or their vehicle. */
sealed interface CheckInData {
    data class Spot(val checkInSpot: String) : CheckInData

    data class Vehicle(val vehicleInfo: VehicleInfo) : CheckInData
}

/** The vehicle a customer waits in; each part is named by a string resource. */
data class VehicleInfo(val vehicleColor: VehicleColor, val vehicleType: VehicleType)

data class VehicleColor(@StringRes val label: Int)

data class VehicleType(@StringRes val label: Int)
