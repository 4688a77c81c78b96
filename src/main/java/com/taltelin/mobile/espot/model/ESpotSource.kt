package com.taltelin.mobile.espot.model

/**
 * What an espot request is keyed on, with the key of the matching targeted onsite ad source.
 */
enum class ESpotSource(val key: String) {
    StartMyCart("start_my_cart"),
    Upc("upc")
}
