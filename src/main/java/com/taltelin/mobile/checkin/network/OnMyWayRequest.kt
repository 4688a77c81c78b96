package com.taltelin.mobile.checkin.network

/**
 * Source values for onMyWay requests.
 */
const val VARIABLE_ETA_OMW_SOURCE = "taltelin"
/**
 * Location-based ETA requests send this source instead of VARIABLE_ETA_OMW_SOURCE.
 */
const val LOCATION_ETA_OMW_SOURCE = "geo_taltelin"
