/*
 * Holds the counts and unavailable items passed in through setData and derives the screen's
 * visibility flags from them, recomputing the flags on every read. navigateOut reports an
 * analytics event, and the modality name is read from LAFSelectors on each access.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.AddAllAnalytics
import javax.inject.Inject

/**
 * The view model for the AddAll results page.
 */
class AddAllResultViewModel @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val analytics: AddAllAnalytics
) : ViewModel() {

    /**
     * These start empty or zero, so every show flag is false until setData runs.
     */
    var unavailableItems: List<ProductViewModel> = emptyList()
    var totalAdded: Int = 0
    var totalLeftover: Int = 0

    fun setData(unavailableItems: List<ProductViewModel>, totalAdded: Int, totalLeftover: Int) {
        this.unavailableItems = unavailableItems
        this.totalAdded = totalAdded
        this.totalLeftover = totalLeftover
    }

    fun navigateOut() {
        analytics.sendReturnToPurchaseDetails()
    }

    /**
     * The name is looked up on each read, so it reflects whichever modality is active when the
     * text is built.
     */
    val currentModalityName: String
        get() = lafSelectors.getActiveModalityType().displayName

    val showItemsAdded: Boolean
        get() = totalAdded > 0

    val showLeftoverCallout: Boolean
        get() = totalLeftover > 0

    /**
     * The flag depends only on the two counts. Unavailable items alone leave it false.
     */
    val showSuccessful: Boolean
        get() = showItemsAdded || showLeftoverCallout

    val showUnavailableItems: Boolean
        get() = unavailableItems.isNotEmpty()
}
