package com.taltelin.mobile.googleapis.directions.impl.dto

import com.google.gson.annotations.Expose

/**
 * @param routes[] Contains an array of routes from the origin to the destination. Routes are returned in an ordered array with the most recommended routes appearing first
 * @param error_message - Error message from the service - may be null
 * @param status - Status of the request to determine if results are present, informacion is invalid, or zero results were found
 */
data class GoogleDirectionsDTO(@Expose val routes: List<DirectionsRoute>,
                               @Expose val error_message: String?,
                               @Expose val status: DirectionsStatus) {
    /**
     * Gson does not enforce Kotlin nullability, so absent routes arrive as null; the interactor
     * turns the resulting exception into Error.
     */
    companion object
}
