package com.taltelin.mobile.pharmacy.networking.adapters

/**
 * Interface representing set of Moshi SerDe adapters used in pharmacy track
 */
interface PharmacyMoshiAdaptersSet {

    /**
     * Adapter for Pharmacy Notification Type
     */
    val notificationTypeAdapter: PharmacyMoshiAdapter<*>

    /**
     * Adapter for Pharmacy Payment Card Type
     */
    val paymentCardTypeAdapter: PharmacyMoshiAdapter<*>

    /**
     * Adapter for Pharmacy Open Status
     */
    val pharmacyOpenStatusAdapter: PharmacyMoshiAdapter<*>
}
