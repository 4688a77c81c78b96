package com.taltelin.mobile.giftcard.fuelrewards.manager

import com.taltelin.mobile.giftcard.fuelrewards.model.FuelRewardsRequest
import dagger.Reusable
import javax.inject.Inject

/**
 * Delegates fuel points requests to the FuelRewardsServiceManager.
 */
@Reusable
class FuelRewardsHelper @Inject constructor(
    private val fuelRewardsServiceManager: FuelRewardsServiceManager
) {

    /**
     * Get Fuel points with a coroutine.
     *
     * @param fuelPointsRequest the Fuel Points request data
     */
    suspend fun getFuelPoints(fuelPointsRequest: FuelRewardsRequest): FuelPointsResult {
        // Pass-through; the IO dispatch and all error mapping happen in the service manager, so
        // failures come back as FuelPointsResult values.
        return fuelRewardsServiceManager.getFuelPoints(fuelPointsRequest)
    }
}
