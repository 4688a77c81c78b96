/*
 * Models every outcome of an rx tracker request as a sealed set of cases, so a when over a result
 * can be exhaustive. getRxTrackerStatus in RxTrackerHelper returns this type. Cases that carry
 * data are data classes, and the rest are singleton objects.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import androidx.compose.runtime.internal.StabilityInferred

/**
 * This is the sealed class responsible to provide the results of rx tracker requests
 */
@StabilityInferred(parameters = 0)
sealed class RxTrackerResult {
    @StabilityInferred(parameters = 0)
    data class DOBRequired(val firstName: String) : RxTrackerResult()

    @StabilityInferred(parameters = 0)
    data class InvalidDOB(val firstName: String, val responseCode: Int) : RxTrackerResult()

    @StabilityInferred(parameters = 0)
    object InvalidLink : RxTrackerResult()

    @StabilityInferred(parameters = 0)
    object Locked : RxTrackerResult()

    @StabilityInferred(parameters = 0)
    object Picked : RxTrackerResult()

    @StabilityInferred(parameters = 0)
    object Expired : RxTrackerResult()

    @StabilityInferred(parameters = 0)
    object Returned : RxTrackerResult()

    /**
     * Only this case carries tracker data, wrapping the manager's RxTrackerWrapper.
     */
    @StabilityInferred(parameters = 0)
    data class Success(val resultMap: RxTrackerManager.RxTrackerWrapper) : RxTrackerResult()

    /**
     * Records the failing endpoint together with its response code.
     */
    @StabilityInferred(parameters = 0)
    data class Failure(val responseCode: Int, val endPoint: String) : RxTrackerResult()

    @StabilityInferred(parameters = 0)
    object Unknown : RxTrackerResult()
}
