package com.taltelin.mobile.modality

import com.taltelin.mobile.modality.domain.LAFChangeActionData

/**
 * Work to run each time the location and fulfillment selection changes; bound into a set.
 */
interface LAFChangedAction {
    suspend fun onLAFChanged(data: LAFChangeActionData)
}
