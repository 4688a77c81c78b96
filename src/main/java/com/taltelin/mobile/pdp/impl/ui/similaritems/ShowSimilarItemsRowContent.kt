/*
 * Supplies the items of a lazy row of similar products. An instance is passed where a
 * LazyListScope lambda is expected, and each time it runs it adds one item per entry in
 * similarItems. Each item is keyed and drawn by helper objects built from that same list and the
 * callbacks held here.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

/**
 * Holds the list and the selection, sign-in, badge and stepper callbacks. None of them is called
 * here; they are only handed on to each item's content.
 */
internal class ShowSimilarItemsRowContent(
    private val similarItems: SnapshotStateList<ProductCarouselUIWrapper>,
    private val productSelected: (String, Int, ComponentSource) -> Unit,
    private val navigateToSignIn: () -> Unit,
    private val badgeClicked: (Int, String, ComponentSource, Int) -> Unit,
    private val stepperQuantityChanged:
        (Int, ProductCarouselAction, String, ComponentSource, KdsStepperAction, Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            count = similarItems.size,
            // Keys each item by its index and element, as itemsIndexed does
            key = ShowSimilarItemsItemKey(ShowSimilarItemsKey, similarItems),
            itemContent = { index ->
                with(ShowSimilarItemsItemContent(similarItems, productSelected, navigateToSignIn, similarItems, badgeClicked, stepperQuantityChanged)) {
                    // A new ShowSimilarItemsItemContent is built for each composed item.
                    // content(index) then draws the entry at that position, with the callbacks
                    // passed on unchanged.
                    content(index)
                }
            }
        )
    }
}
