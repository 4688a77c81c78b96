/*
 * Runs each Rx tracker call to completion with execute() and folds the reply into a sealed result
 * that callers match on. A reply counts as Success only when it is successful and has a body.
 * Otherwise the Failure carries the HTTP status from the parsed error, falling back to the
 * response code, plus the endpoint path. Any exception becomes a Failure with code -1.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.service

import javax.inject.Inject

/**
 * Calls [RxTrackerApi] and turns its replies into results; a call that throws is a Failure with
 * code -1.
 */
class RxTrackerService @Inject constructor(
    private val rxTrackerApi: RxTrackerApi
) {

    fun getRxTrackerStatusForLink(link: String, dob: String): RxTrackerLinkServiceResult = try {
        val response = rxTrackerApi.getRxTrackerStatusForLink(RxTrackerStatusForLinkRequest(link, dob)).execute()
        val body = response.body()
        // A successful reply whose body is null falls to the Failure branch too.
        if (response.isSuccessful && body != null) {
            RxTrackerLinkServiceResult.Success(body)
        } else {
            RxTrackerLinkServiceResult.Failure(
                response.error()?.httpStatus ?: response.code(), RxTrackerApi.STATUS_FOR_LINK_ENDPOINT
            )
        }
    } catch (exception: Exception) {
        // The -1 code lets callers tell a thrown exception apart from a status the server sent.
        RxTrackerLinkServiceResult.Failure(-1, RxTrackerApi.STATUS_FOR_LINK_ENDPOINT)
    }

    fun getRxTrackerStatus(): RxTrackerStatusServiceResult = try {
        val response = rxTrackerApi.getRxTrackerStatus().execute()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            RxTrackerStatusServiceResult.Success(body)
        } else {
            RxTrackerStatusServiceResult.Failure(
                response.error()?.httpStatus ?: response.code(), RxTrackerApi.STATUS_ENDPOINT
            )
        }
    } catch (exception: Exception) {
        RxTrackerStatusServiceResult.Failure(-1, RxTrackerApi.STATUS_ENDPOINT)
    }

    sealed class RxTrackerLinkServiceResult {
        data class Success(val rxTrackerStatusForLinkResult: RxTrackerStatusForLinkResult) :
            RxTrackerLinkServiceResult()

        data class Failure(val responseCode: Int, val url: String) : RxTrackerLinkServiceResult()
    }

    sealed class RxTrackerStatusServiceResult {
        data class Success(val rxList: List<RefillsGroup>) : RxTrackerStatusServiceResult()
        data class Failure(val responseCode: Int, val endpoint: String) : RxTrackerStatusServiceResult()
    }
}
