package com.taltelin.mobile.instore.utils

import com.taltelin.mobile.modality.LAFChangedAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Keeps the in-store flag that [InStoreComponentUtils] and analytics read in step with the shopper's
 * selection: set while in store is the active modality, cleared when another one is chosen.
 */
class InStoreModeFlag @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : LAFChangedAction {

    override suspend fun onLAFChanged(data: LAFChangeActionData) {
        preferencesManager.setBoolean(IN_STORE_ACTIVE, data.modalityType == ModalityType.IN_STORE)
    }

    private companion object {
        const val IN_STORE_ACTIVE = "IN_STORE_ACTIVE"
    }
}
