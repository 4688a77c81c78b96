package com.taltelin.mobile.storerepo

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.storerepo.domain.PreferredStoreRequest
import com.taltelin.mobile.storerepo.service.PreferredStoreApi
import javax.inject.Inject

/**
 * Sets the customer's preferred store on their account and keeps it on the device.
 */
class PreferredStoreRepo @Inject constructor(
    private val preferredStoreApi: PreferredStoreApi,
    private val storeManagerComponent: StoreManagerComponent,
    private val taltelinBanner: TaltelinBanner
) {

    fun getPreferredStoreDetails(): PreferredStore? = storeManagerComponent.getPreferredStore()

    /**
     * Sends the store (its division and store number written together) to the account; on
     * success it becomes the preferred store on the device too. Returns whether the account took it.
     */
    fun setStoreAsPreferred(kStoreId: String): Boolean {
        val storeId = StoreId.buildFromStoreId(kStoreId)
        val response = preferredStoreApi.setPreferredStore(
            taltelinBanner.bannerKey,
            PreferredStoreRequest(storeId.division, storeId.store)
        ).execute()
        if (response.isSuccessful) {
            val current = storeManagerComponent.getPreferredStore()?.takeIf { it.kStoreId == kStoreId }
            storeManagerComponent.setPreferredStore(current ?: PreferredStore(storeId.division, storeId.store))
        }
        return response.isSuccessful
    }

    /**
     * Records the postal code of the area the store [kStoreId] serves with the stored preferred store.
     */
    fun updateAddress(zipCode: String?, kStoreId: String) {
        val storeId = StoreId.buildFromStoreId(kStoreId)
        val current = storeManagerComponent.getPreferredStore()?.takeIf { it.kStoreId == kStoreId }
            ?: PreferredStore(storeId.division, storeId.store)
        storeManagerComponent.setPreferredStore(current.copy(address = current.address.copy(postalCode = zipCode)))
    }
}
