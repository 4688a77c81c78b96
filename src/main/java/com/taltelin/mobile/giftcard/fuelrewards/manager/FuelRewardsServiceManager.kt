package com.taltelin.mobile.giftcard.fuelrewards.manager

import com.taltelin.mobile.giftcard.fuelrewards.model.FuelRewardsRequest
import com.taltelin.mobile.giftcard.fuelrewards.service.FuelRewardsApi
import com.taltelin.mobile.giftcardservice.manager.ErrorKind
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FuelRewardsServiceManager is the interface for fetching Fuel Points balance.
 * It manages the response and errors from the Fuel Rewards API.
 *
 * @property fuelRewardsApi Handles the network request to the Fuel Rewards API.
 */
class FuelRewardsServiceManager @Inject constructor(
    private val fuelRewardsApi: FuelRewardsApi
) {

    /** Calls Fuel Rewards endpoint to get Fuel points on the IO dispatcher
     *
     * @param fuelPointsRequest data for the Fuel Rewards balance request
     */
    suspend fun getFuelPoints(fuelPointsRequest: FuelRewardsRequest): FuelPointsResult {
        // execute() blocks, so the call is moved off the caller's thread onto the IO dispatcher.
        return withContext(Dispatchers.IO) {
            getFuelPointsFromService(fuelPointsRequest)
        }
    }

    /** Calls Fuel Rewards endpoint to get Fuel points
     *
     * @param fuelPointsRequest data for the Fuel Rewards balance request
     */
    private fun getFuelPointsFromService(fuelPointsRequest: FuelRewardsRequest): FuelPointsResult {
        return try {
            // Any exception from the synchronous call, including network failures, ends up in the
            // catch below.
            val response = fuelRewardsApi.getFuelPoints(fuelPointsRequest).execute()
            if (response.isSuccessful) {
                // A successful response with no body throws here and is reported as GenericError.
                val balance = response.body()!!.data
                FuelPointsResult.Success(
                    rewards = balance
                )
            } else {
                // "000" is reported when the error body carries no status code.
                val requestErrorStatus = response.error()?.errors?.statusCode?.toString() ?: "000"
                // Only 400 and 402 count as Invalid; every other status, including "000", is
                // Unknown.
                val errorKind = if (requestErrorStatus == "400" || requestErrorStatus == "402") {
                    ErrorKind.Invalid
                } else {
                    ErrorKind.Unknown
                }
                FuelPointsResult.Error(
                    kind = errorKind,
                    httpStatus = requestErrorStatus
                )
            }
        } catch (e: Exception) {
            // Catches every Exception so the caller gets a result instead of a throw.
            Log.e(LOG_TAG, "Exception occurred: ", e)
            FuelPointsResult.GenericError(exception = e.toString())
        }
    }

    companion object {
        val LOG_TAG: String = FuelRewardsServiceManager::class.java.simpleName
    }
}
