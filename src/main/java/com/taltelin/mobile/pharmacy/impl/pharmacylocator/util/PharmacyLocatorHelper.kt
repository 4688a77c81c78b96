/*
 * Passes both searches straight to PharmacyLocatorManager, adding no state and no thread switch of
 * its own.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.util

import javax.inject.Inject

/** The pharmacy locator screens' way to the [PharmacyLocatorManager]. */
class PharmacyLocatorHelper @Inject constructor(
    private val manager: PharmacyLocatorManager
) {
    /**
     * Text search; the result may be address suggestions rather than stores.
     */
    suspend fun getPharmacyStores(searchQuery: String) = manager.getPharmacyStores(searchQuery)

    suspend fun getPharmacyStores(lat: Double, lng: Double) = manager.getPharmacyStores(lat, lng)
}
