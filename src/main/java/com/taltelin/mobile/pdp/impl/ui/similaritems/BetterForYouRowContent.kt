/*
 * Supplies the body of a lazy row that draws one product carousel card for each "better for you"
 * item. Each card's badge and stepper callbacks first replace that item's entry in the shared
 * snapshot list with an updated copy, so the card recomposes with the new count. They then forward
 * the event to the injected handler, tagged with ComponentSource.BetterForYou and the item's
 * position. The sign-in callback is passed through unchanged.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.productcarousel.ui.compose.ProductCarouselCard
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

/**
 * Implements (LazyListScope) -> Unit, so an instance can be used wherever a lazy row content
 * lambda is expected. The snapshot list comes from the caller and is mutated here in place.
 */
internal class BetterForYouRowContent(
    private val betterForYou: SnapshotStateList<ProductCarouselUIWrapper>,
    private val productSelected: (upc: String, index: Int, source: ComponentSource) -> Unit,
    private val navigateToSignIn: () -> Unit,
    private val badgeClicked: (quantity: Int, upc: String, source: ComponentSource, index: Int) -> Unit,
    private val stepperQuantityChanged: (
        quantity: Int,
        action: ProductCarouselAction,
        upc: String,
        componentSource: ComponentSource,
        stepperAction: KdsStepperAction,
        index: Int
    ) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Keying by UPC keeps each card's state attached to its product when the list reorders, and a
     * duplicate UPC would collide as a lazy-list key. The callbacks write to the list through the
     * captured index, so that position must still exist when they fire. For example, a badge tap
     * with quantity 2 on item 1 stores item 1's updateBadgeQuantity(2) copy and then reports (2,
     * upc, BetterForYou, 1).
     */
    override fun invoke(lazyRow: LazyListScope) = lazyRow.itemsIndexed(
        betterForYou,
        key = { _: Int, wrapper: ProductCarouselUIWrapper -> wrapper.productCarouselWrapper.upc }
    ) { index: Int, wrapper: ProductCarouselUIWrapper ->
        ProductCarouselCard(
            productCarouselUIWrapper = wrapper,
            badgeClicked = {
                betterForYou[index] = betterForYou[index].updateBadgeQuantity(it)
                badgeClicked(
                    it,
                    wrapper.productCarouselWrapper.upc,
                    ComponentSource.BetterForYou,
                    index
                )
            },
            onStepperQuantityChange = { quantity, kdsStepperAction ->
                betterForYou[index] = betterForYou[index].updateStepperQuantity(quantity)
                stepperQuantityChanged(
                    quantity,
                    wrapper.actionButton,
                    wrapper.productCarouselWrapper.upc,
                    ComponentSource.BetterForYou,
                    kdsStepperAction,
                    index
                )
            },
            // Click callback is kept across recompositions until the selection handler or index changes
            productSelected = remember(productSelected, index) {
                { upc: String ->
                    productSelected(upc, index, ComponentSource.BetterForYou)
                }
            },
            navigateToSignIn = navigateToSignIn
        )
    }
}
