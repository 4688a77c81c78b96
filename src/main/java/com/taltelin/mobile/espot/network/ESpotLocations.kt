package com.taltelin.mobile.espot.network

/**
 * Where on its page an espot is placed.
 */
enum class ESpotLocations(val key: String) {
    Top("TOP")
}
