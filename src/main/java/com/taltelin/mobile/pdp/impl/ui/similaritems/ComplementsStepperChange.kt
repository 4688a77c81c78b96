/*
 * Handles a stepper change on a complements carousel card and mirrors the badge-click handler in
 * this package. It first replaces the list entry with a copy that holds the new quantity, so the
 * card recomposes. It then reports the change with the item's action button, its UPC,
 * ComponentSource.Complements, the stepper action and the index.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

internal class ComplementsStepperChange(
    private val complements: SnapshotStateList<ProductCarouselUIWrapper>,
    private val index: Int,
    private val stepperQuantityChanged: (
        quantity: Int,
        action: ProductCarouselAction,
        upc: String,
        componentSource: ComponentSource,
        stepperAction: KdsStepperAction,
        index: Int
    ) -> Unit,
    private val item: ProductCarouselUIWrapper
) : (Int, KdsStepperAction) -> Unit {
    override fun invoke(
        quantity: Int,
        kdsStepperAction: KdsStepperAction
    ) {
        complements[index] = complements[index].updateStepperQuantity(quantity)
        // The action button and UPC are read from the item given at construction, not from the
        // entry that was just updated in the list.
        stepperQuantityChanged(
            quantity,
            item.actionButton,
            item.productCarouselWrapper.upc,
            ComponentSource.Complements,
            kdsStepperAction,
            index
        )
    }
}
