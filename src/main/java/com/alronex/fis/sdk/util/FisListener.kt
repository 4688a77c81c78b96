package com.alronex.fis.sdk.util

import androidx.annotation.Keep

import com.alronex.fis.sdk.model.FisCard

/**
 * Listener interface for modal events
 */
@Keep
interface FisListener {
    /**
     * Called when the Add button on the modal is clicked.
     */
    fun onAddClicked(fisCard: FisCard)

    /**
     * Called when the modal needs to be dismissed.
     * Default implementation is provided.
     */
    fun onDismiss() {}
}
