/*
 * Renders the similar-item card at one index inside a lazy list item. Card data and UPC come from
 * items. Badge and stepper events first replace the entry at the same index in the snapshot list
 * similarItems with an updated copy. They then forward the event with the UPC, the SimilarItems
 * source and the index. Since both lists are read with the same index, it must be valid in each or
 * the read throws.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.productcarousel.ui.compose.ProductCarouselCard
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

internal class ShowSimilarItemsItemContent(
    private val items: List<ProductCarouselUIWrapper>,
    private val productSelected: (String, Int, ComponentSource) -> Unit,
    private val navigateToSignIn: () -> Unit,
    private val similarItems: SnapshotStateList<ProductCarouselUIWrapper>,
    private val badgeClicked: (Int, String, ComponentSource, Int) -> Unit,
    private val stepperQuantityChanged: (
        quantity: Int,
        action: ProductCarouselAction,
        upc: String,
        source: ComponentSource,
        kdsStepperAction: KdsStepperAction,
        index: Int
    ) -> Unit
) {

    @Composable
    fun LazyItemScope.content(index: Int) {
        // The UPC and action button passed by the handlers below are taken from this value as it
        // was when the card was composed.
        val similarItem = items[index]
        // Assigning into the SnapshotStateList records a state change, so readers of similarItems
        // recompose with the new badge quantity; the click is reported only after that write.
        val navigateToProductPage = {
            quantity: Int ->
            similarItems[index] = similarItems[index].updateBadgeQuantity(quantity)
            badgeClicked(quantity, similarItem.productCarouselWrapper.upc, ComponentSource.SimilarItems, index)
        }
        // Uses the same write-then-report order as the badge handler, passing the card's action
        // button and the stepper action through unchanged.
        val similarItemsStepperQuantityChanged = {
            quantity: Int, kdsStepperAction: KdsStepperAction ->
            similarItems[index] = similarItems[index].updateStepperQuantity(quantity)
            stepperQuantityChanged(
                quantity,
                similarItem.actionButton,
                similarItem.productCarouselWrapper.upc,
                ComponentSource.SimilarItems,
                kdsStepperAction,
                index
            )
        }

        // Remembered against productSelected and index so the card gets the same lambda instance
        // until either changes; the card supplies the UPC, while the index and source are fixed
        // here.
        val onProductSelected = remember(productSelected, index) {
            { upc: String -> 
                productSelected(upc, index, ComponentSource.SimilarItems) 
            }
        }

        ProductCarouselCard(
            similarItem,
            navigateToProductPage,
            similarItemsStepperQuantityChanged,
            onProductSelected,
            navigateToSignIn
        )
    }
}
