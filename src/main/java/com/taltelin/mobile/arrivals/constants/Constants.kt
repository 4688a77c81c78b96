/*
 * Declares string constants prefixed with the arrivals package name: three error identifiers and
 * one cancel-service action name.
 */
package com.taltelin.mobile.arrivals.constants

public const val ARRIVALS_API_ERROR: String = "com.taltelin.mobile.arrivals.arrivalsApiError"
public const val GOOGLE_API_ERROR: String = "com.taltelin.mobile.arrivals.googleApiError"
public const val LOCATION_UNAVAILABLE_ERROR: String = "com.taltelin.mobile.arrivals.locationUnavailableError"
public const val CANCEL_SERVICE_ACTION: String = "com.taltelin.mobile.arrivals.stopSendingEta"
