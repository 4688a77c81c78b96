package com.taltelin.mobile.locationconsent.impl.model

/**
 * Represents top-level Location Consent Routes for navigation.
 */
enum class LocationConsentNavRoute(name: String) {
    /**
     * Main Location Consent modal.
     */
    CONSENT("Consent"),

    /**
     * Location permission prompt for the user.
     */
    PERMISSION("Permission"),

    /**
     * "How It Works" screen.
     */
    HOW_IT_WORKS("How It Works")
}
