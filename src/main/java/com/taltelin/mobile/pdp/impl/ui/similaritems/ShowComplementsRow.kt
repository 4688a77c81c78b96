/*
 * Fills a lazy row with one product card per complement, as a function object applied to a
 * LazyListScope. For each index it reads the wrapper from the snapshot list and builds badge,
 * stepper and selection handlers from the list, the index, the item and the matching callback. It
 * then hands those handlers and the sign-in callback to ProductCarouselCard.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.productcarousel.ui.compose.ProductCarouselCard
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

internal class ShowComplementsRow(
    private val complements: SnapshotStateList<ProductCarouselUIWrapper>,
    private val productSelected: (String, Int, ComponentSource) -> Unit,
    private val navigateToSignIn: () -> Unit,
    private val badgeClicked: (Int, String, ComponentSource, Int) -> Unit,
    private val stepperQuantityChanged: (
        quantity: Int,
        action: ProductCarouselAction,
        upc: String,
        source: ComponentSource,
        kdsStepperAction: KdsStepperAction,
        index: Int
    ) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        // Items are keyed by UPC, so Compose keeps each card's state with its product when the
        // list reorders; Compose lazy lists reject duplicate keys, so two complements sharing a
        // UPC would fail here.
        lazyRow.items(
            complements.size,
            key = { index -> complements[index].productCarouselWrapper.upc }
        ) { index ->
            val complementsItem = complements[index]
            val navigateToComplementBadgeProduct = ComplementsBadgeClick(complements, index, badgeClicked, complementsItem)

            val complementsStepperQuantityChanged = ComplementsStepperChange(
                complements,
                index,
                stepperQuantityChanged,
                complementsItem
            )

            // Only the selection handler is remembered, keyed on the callback and index, so its
            // identity stays stable across recompositions; the badge and stepper handlers are
            // rebuilt on every recomposition.
            val onProductSelected = remember(productSelected, index) {
                ComplementsProductSelected(productSelected, index)
            }

            ProductCarouselCard(
                complementsItem,
                navigateToComplementBadgeProduct,
                complementsStepperQuantityChanged,
                onProductSelected,
                navigateToSignIn
            )
        }
    }
}
