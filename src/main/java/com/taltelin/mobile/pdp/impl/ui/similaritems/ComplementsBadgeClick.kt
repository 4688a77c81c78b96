/*
 * Handles a badge click on a complements carousel card by storing the new badge quantity in the
 * shared list and then reporting the click as ComponentSource.Complements.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

internal class ComplementsBadgeClick(
    private val complements: SnapshotStateList<ProductCarouselUIWrapper>,
    private val index: Int,
    private val badgeClicked: (quantity: Int, upc: String, source: ComponentSource, index: Int) -> Unit,
    private val item: ProductCarouselUIWrapper
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        // Writing a new element into the snapshot list is what triggers recomposition, and the
        // index must still be in range or the set fails.
        complements[index] = complements[index].updateBadgeQuantity(quantity)
        badgeClicked(
            quantity,
            item.productCarouselWrapper.upc,
            ComponentSource.Complements,
            index
        )
    }
}
