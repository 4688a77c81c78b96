package com.taltelin.mobile.modality.data

import com.taltelin.mobile.modality.LAFChangedAction
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

/**
 * Writes the shopper's location and fulfillment (LAF) selection, then tells the readers and each
 * [LAFChangedAction] what changed.
 */
class LAFSetter @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser,
    private val lafCommons: LAFCommons,
    private val lafSelectors: LAFSelectors,
    private val lafChangedActions: Set<@JvmSuppressWildcards LAFChangedAction>
) {

    /**
     * Stores [modalities] (one of them flagged active) and the markets the services named.
     */
    suspend fun setModalities(
        modalities: List<Modality>,
        contentMarketName: String? = null,
        geoLocationV1: String? = null
    ) {
        modalityPrefsParser.save(modalities, contentMarketName, geoLocationV1)
        val data = lafSelectors.lafChangeActionData()
        lafCommons.notifyChanged(data)
        lafChangedActions.forEach { it.onLAFChanged(data) }
    }

    /**
     * Sends [modality] (an order's, while it is modified) in place of the active modality until
     * [clearTempModifyOrderLafHeader].
     */
    fun setTempModifyOrderLafHeader(modality: Modality) = lafCommons.setTempModifyOrderLafHeader(modality)

    /**
     * Drops the header of an order being modified, so calls use the active modality again.
     */
    fun clearTempModifyOrderLafHeader() = lafCommons.clearTempModifyOrderLafHeader()
}
