package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore
import javax.inject.Inject

/**
 * Wraps every outcome of the locator call in a result, so callers never see an exception from it.
 */
class PharmacyLocatorService @Inject constructor(
    private val banner: TaltelinBanner,
    private val api: PharmacyLocatorAPI
) {
    /**
     * Get list of pharmacy stores from lat/lng
     */
    @WorkerThread
    fun getPharmacyStores(
        lat: Double,
        lng: Double
    ): PharmacyStoresServiceResult = try {
        // For example, lat 39.1 and lng -84.5 give "39.1,-84.5".
        val address = "$lat,$lng"
        // execute() blocks the calling thread, which is why this method is marked @WorkerThread.
        val response = api.getPharmacyStores(banner.bannerKey, address).execute()
        if (response.isSuccessful) {
            // body() may be null even on success, so storesList stays nullable.
            PharmacyStoresServiceResult.Success(response.body())
        } else {
            PharmacyStoresServiceResult.Failure
        }
    } catch (e: Exception) {
        // Network, HTTP and parse exceptions all collapse into the same Failure as a non-2xx
        // response.
        PharmacyStoresServiceResult.Failure
    }

    /**
     * Result of a call to [getPharmacyStores]
     */
    sealed class PharmacyStoresServiceResult {
        /**
         * Success when a list of stores is retrieved. The list of stores can be empty
         */
        data class Success(val storesList: List<PharmacyStore>?) : PharmacyStoresServiceResult()

        /**
         * Unable to load stores
         */
        object Failure : PharmacyStoresServiceResult()
    }
}
