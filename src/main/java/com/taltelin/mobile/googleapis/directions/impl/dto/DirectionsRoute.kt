/*
 * Holds one route's legs; the interactor reads only the first.
 */
package com.taltelin.mobile.googleapis.directions.impl.dto

import com.google.gson.annotations.Expose

data class DirectionsRoute(@Expose val legs: List<DirectionsLeg>) {
    companion object
}
