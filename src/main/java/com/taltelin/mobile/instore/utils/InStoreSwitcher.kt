package com.taltelin.mobile.instore.utils

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.store.model.StoreId
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Switches the shopper into in-store mode: in store becomes the active modality at a store (which
 * sets the in-store flag, see [InStoreModeFlag]).
 */
class InStoreSwitcher @Inject constructor(
    private val lafServiceManager: LAFServiceManager,
    private val lafSelectors: LAFSelectors
) {

    /** Starts in-store mode at the shopper's store, in the background; nothing without a store. */
    fun startInStoreMode() {
        val storeId = lafSelectors.storeId() ?: return
        ProcessLifecycleOwner.get().lifecycleScope.launch { switchTo(storeId) }
    }

    /** Makes in store the active modality at [storeId]; returns whether the services took it. */
    suspend fun switchTo(storeId: StoreId): Boolean =
        lafServiceManager.setActiveModality(Destination(locationId = storeId.toString()), ModalityType.IN_STORE) is ModalityResult.Modalities
}
