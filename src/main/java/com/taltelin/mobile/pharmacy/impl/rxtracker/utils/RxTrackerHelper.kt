package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class responsible to provide the data for rx tracker
 */
@StabilityInferred(parameters = 0)
class RxTrackerHelper @Inject constructor(private val rxManager: RxTrackerManager) {

    /**
     * Used this method to retrieve the rx tracker status details
     * @param link The rx tracking link
     * @param dob The date of birth, empty when not provided
     * @return The rx tracking details
     */
    suspend fun getRxTrackerForLink(link: String, dob: String = ""): RxTrackerManager.RxTrackerResultWrapper {
        // The manager call runs on the IO dispatcher, so a main-thread caller can suspend here
        // without blocking; the result returns on the caller's context.
        return withContext(Dispatchers.IO) {
            rxManager.getRxTrackerForLink(link, dob)
        }
    }

    /***
     * Used to fetch the RX Status from the rx tracker manager
     */
    suspend fun getRxTrackerStatus(): RxTrackerResult {
        // Same IO switch as the link lookup.
        return withContext(Dispatchers.IO) {
            rxManager.getRxStatus()
        }
    }
}
