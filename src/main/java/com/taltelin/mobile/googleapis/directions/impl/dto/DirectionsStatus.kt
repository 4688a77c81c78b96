/*
 * Gson maps each status string in the response onto one of these constants; a string not listed
 * here has no constant.
 */
package com.taltelin.mobile.googleapis.directions.impl.dto

import com.google.gson.annotations.SerializedName

/**
 * A list of possible responses from the API from different results
 */
enum class DirectionsStatus {
    /**
     * Each serialized name equals its constant's name, so renaming a constant leaves the matched
     * JSON unchanged.
     */
    @SerializedName("OK")
    OK,
    @SerializedName("NOT_FOUND")
    NOT_FOUND,
    @SerializedName("ZERO_RESULTS")
    ZERO_RESULTS,
    @SerializedName("MAX_WAYPOINTS_EXCEEDED")
    MAX_WAYPOINTS_EXCEEDED,
    @SerializedName("MAX_ROUTE_LENGTH_EXCEEDED")
    MAX_ROUTE_LENGTH_EXCEEDED,
    @SerializedName("INVALID_REQUEST")
    INVALID_REQUEST,
    @SerializedName("OVER_DAILY_LIMIT")
    OVER_DAILY_LIMIT,
    @SerializedName("OVER_QUERY_LIMIT")
    OVER_QUERY_LIMIT,
    @SerializedName("REQUEST_DENIED")
    REQUEST_DENIED,
    @SerializedName("UNKNOWN_ERROR")
    UNKNOWN_ERROR
}
