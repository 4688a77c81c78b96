package com.taltelin.mobile.ui.navigation.policies

import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject

/** Hides a store's menu entry while the shopper has no store. */
class HideIfStorelessVisibilityPolicy @Inject constructor(private val lafSelectors: LAFSelectors) : VisibilityPolicy {
    override val visible: Boolean get() = lafSelectors.storeId() != null
}
