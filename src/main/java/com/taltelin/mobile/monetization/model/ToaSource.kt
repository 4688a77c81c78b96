package com.taltelin.mobile.monetization.model

/**
 * The sources for targeted onsite ads, with their keys.
 */
enum class ToaSource(val key: String ) {
    /**
     * Keys are lowercase with underscores, and renaming an entry leaves its key unchanged.
     */
    StartMyCart("start_my_cart"),
    Upc("upc")
}
