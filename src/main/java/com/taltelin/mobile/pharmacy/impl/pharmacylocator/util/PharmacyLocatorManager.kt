package com.taltelin.mobile.pharmacy.impl.pharmacylocator.util

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.firstStreetAddressLine
import com.taltelin.mobile.alayer.address.formattedCityStateZip
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.PharmacyLocatorService
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.PharmacyLocatorService.PharmacyStoresServiceResult
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore
import com.taltelin.mobile.store.contract.SimilarAddress
import com.taltelin.mobile.store.service.StoreServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Finds pharmacies near a place: a typed search is first turned into a location by the store
 * service's address check, then the pharmacy service lists the pharmacies around it.
 */
class PharmacyLocatorManager @Inject constructor(
    private val pharmacyService: PharmacyLocatorService,
    private val storeService: StoreServiceManager
) {

    suspend fun getPharmacyStores(lat: Double, lng: Double): PharmacyLocatorResult = withContext(Dispatchers.IO) {
        when (val result = pharmacyService.getPharmacyStores(lat, lng)) {
            PharmacyStoresServiceResult.Failure -> PharmacyLocatorResult.Failure
            is PharmacyStoresServiceResult.Success -> if (result.storesList.isNullOrEmpty()) {
                PharmacyLocatorResult.NoPharmacyStoreFound
            } else {
                PharmacyLocatorResult.PharmacyStoreList(result.storesList)
            }
        }
    }

    /**
     * An address the check confirms is searched at once; one it had to correct comes back as a
     * suggestion for the user to pick, and one it can't place finds nothing.
     */
    suspend fun getPharmacyStores(searchQuery: String): PharmacyLocatorResult {
        val validation = storeService.validateAddress(AddressContract(addressLines = listOf(searchQuery)))
            ?.addressValidations ?: return PharmacyLocatorResult.NoSearchResultFound
        return if (validation.validated && !validation.corrected) {
            getPharmacyStores(validation.location.lat, validation.location.lng)
        } else if (!validation.validated) {
            PharmacyLocatorResult.NoSearchResultFound
        } else {
            val address = validation.address
            val freeform = listOf(address.firstStreetAddressLine(), address.formattedCityStateZip())
                .filter { it.isNotBlank() }.joinToString(", ")
            PharmacyLocatorResult.SuggestionList(listOf(SimilarAddress(freeform, validation.location)))
        }
    }

    sealed class PharmacyLocatorResult {
        object Failure : PharmacyLocatorResult()
        object NoPharmacyStoreFound : PharmacyLocatorResult()
        object NoSearchResultFound : PharmacyLocatorResult()
        data class PharmacyStoreList(val list: List<PharmacyStore>) : PharmacyLocatorResult()
        data class SuggestionList(val list: List<SimilarAddress>) : PharmacyLocatorResult()
    }
}
