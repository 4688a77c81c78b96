package com.taltelin.mobile.modality.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the LAF readers and writers share: the header that tells the services the active
 * modality, and the stream of LAF changes.
 */
@Singleton
class LAFCommons @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser,
    private val preferencesManager: TaltelinPreferencesManager
) {
    private var current: (() -> LAFChangeActionData)? = null

    private val lafChanges = object : MutableLiveData<LAFChangeActionData>() {
        // Until the first change, an observer starts with the selection as it stands.
        override fun onActive() {
            if (!isInitialized) current?.let { value = it() }
        }
    }

    /** The LAF changes, starting with [current] (the selection as it stands) until the first change. */
    fun lafHeaderUpdatedLiveData(current: () -> LAFChangeActionData): LiveData<LAFChangeActionData> {
        this.current = current
        return lafChanges
    }

    /**
     * The active modality as JSON; an order being modified sends its own instead. Null when
     * there is neither.
     */
    fun getLAFObjectHeader(): String? =
        preferencesManager.getString(KEY_TEMP_MODIFY_ORDER_LAF_HEADER).ifEmpty {
            modalityPrefsParser.getActiveModality()?.let { modalityPrefsParser.toJson(it) }
        }

    internal fun setTempModifyOrderLafHeader(modality: Modality) =
        preferencesManager.setString(KEY_TEMP_MODIFY_ORDER_LAF_HEADER, modalityPrefsParser.toJson(modality))

    internal fun clearTempModifyOrderLafHeader() = preferencesManager.remove(KEY_TEMP_MODIFY_ORDER_LAF_HEADER)

    internal fun notifyChanged(data: LAFChangeActionData) = lafChanges.postValue(data)

    private companion object {
        const val KEY_TEMP_MODIFY_ORDER_LAF_HEADER = "laf_temp_modify_order_header"
    }
}
