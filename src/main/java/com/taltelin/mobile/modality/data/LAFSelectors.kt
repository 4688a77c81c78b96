package com.taltelin.mobile.modality.data

import androidx.lifecycle.LiveData
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.StoreId
import javax.inject.Inject

/**
 * Reads the shopper's location and fulfillment (LAF) selection: the active modality, its store
 * and address, and what they allow.
 */
open class LAFSelectors @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser,
    private val lafCommons: LAFCommons
) {

    open fun activeModalityType(): ModalityType? = modalityPrefsParser.getActiveModality()?.modalityType

    /**
     * The store the shopper shops at: the active modality's store, else the store of any stored
     * store-based modality.
     */
    open fun storeId(): StoreId? {
        val modalities = listOfNotNull(modalityPrefsParser.getActiveModality()) + modalityPrefsParser.getModalities()
        return modalities.firstNotNullOfOrNull { modality ->
            modality.locationId?.let { runCatching { StoreId.buildFromStoreId(it) }.getOrNull() }
        }
    }

    open fun divNumber(): String? = storeId()?.division

    open fun storeNumber(): String? = storeId()?.store

    /**
     * Division and store number written together, as the services name a store.
     */
    open fun divStore(): String? = storeId()?.toString()

    /** The store number of the stored modality of [modalityOrderType]. */
    open fun storeNumber(modalityOrderType: ModalityType?): String? = storeId(modalityOrderType)?.store

    /** The division and store of the stored modality of [modalityOrderType]. */
    open fun divStore(modalityOrderType: ModalityType?): String? = storeId(modalityOrderType)?.toString()

    /** The store of the stored modality of [modalityOrderType]. */
    open fun storeId(modalityOrderType: ModalityType?): StoreId? =
        modalityOf(modalityOrderType)?.locationId?.let { runCatching { StoreId.buildFromStoreId(it) }.getOrNull() }

    /**
     * True when the shopper has a store-based modality (pickup or in store) to choose.
     */
    open fun closeToStore(): Boolean = modalityPrefsParser.getModalities().any { it.modalityType.isStoreBased() }

    /**
     * True when a selection is known and no store is near, so store-only features are hidden.
     */
    open fun hideStoreBasedFeatures(): Boolean = modalityPrefsParser.getModalities().isNotEmpty() && !closeToStore()

    /**
     * The cart is not used while shopping in the store; lists are used instead.
     */
    open fun isCartEnabled(): Boolean = activeModalityType() != ModalityType.IN_STORE

    open fun address(modalityOrderType: ModalityType? = activeModalityType()): Address? =
        modalityOf(modalityOrderType)?.let { it.destination.address ?: it.storeDetails?.address }

    open fun getLocation(modalityOrderType: ModalityType? = activeModalityType()): Location? =
        modalityOf(modalityOrderType)?.destination?.location

    open fun vanityName(modalityOrderType: ModalityType? = activeModalityType()): String? =
        modalityOf(modalityOrderType)?.storeDetails?.vanityName

    open fun streetAddress(): String? = address()?.firstAddressLine

    /**
     * The store's name for store-based modalities; the postal code for the others.
     */
    open fun customerDisplayString(): String? {
        val modality = modalityPrefsParser.getActiveModality() ?: return null
        return if (modality.modalityType.isStoreBased()) {
            modality.storeDetails?.vanityName
        } else {
            modality.destination.address?.postalCode
        }
    }

    /**
     * For each modality type, whether the current selection offers it.
     */
    open fun destinationCapabilities(): Map<ModalityType, Boolean> {
        val offered = modalityPrefsParser.getModalities().map { it.modalityType }.toSet()
        return ModalityType.values().associateWith { it in offered }
    }

    open fun contentMarketName(): String? = modalityPrefsParser.getContentMarketName()

    open fun lafHeaderUpdatedLiveData(): LiveData<LAFChangeActionData> = lafCommons.lafHeaderUpdatedLiveData(::lafChangeActionData)

    /** The selection as it stands, as a change to it tells it. */
    open fun lafChangeActionData() = LAFChangeActionData(activeModalityType(), storeId(), isCartEnabled())

    private fun modalityOf(type: ModalityType?): Modality? =
        modalityPrefsParser.getActiveModality()?.takeIf { it.modalityType == type }
            ?: modalityPrefsParser.getModalities().firstOrNull { it.modalityType == type }

    private fun ModalityType.isStoreBased() = this == ModalityType.PICKUP || this == ModalityType.IN_STORE
}
