/*
 * Turns a view model's state into up to three stacked horizontal product carousels, each drawn
 * under its own header. SimilarItemsComponent gets the view model from the given factory, collects
 * its state and passes that state to HandleState along with method references to the view model.
 * HandleState decides which sections to show and passes the same four callbacks, unchanged, into
 * each Show composable. Each Show composable draws a header and a LazyRow, and the LazyRow's items
 * come from a row-content builder applied to the row's scope. HandleState owns the scroll states,
 * and each carousel jumps back to its first item whenever its list changes.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.design.compose.extensions.getTextColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.pdp.impl.ui.similaritems.SimilarItemsViewModel.ViewState
import com.taltelin.mobile.productcarousel.ui.compose.SplitBackground
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

@Composable
internal fun SimilarItemsComponent(viewModelFactory: ViewModelProvider.Factory) {
    // viewModel() ties the instance to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same view model and the factory is only used the first time it is created.
    val viewModel: SimilarItemsViewModel = viewModel(factory = viewModelFactory)
    // Each new emission of viewState recomposes this function with the latest value, and
    // HandleState then redraws from it.
    val state by viewModel.viewState.collectAsState()
    HandleState(
        state = state,
        badgeClicked = viewModel::badgeClicked,
        stepperQuantityChanged = viewModel::stepperQuantityChanged,
        productSelected = viewModel::selectNewProduct,
        navigateToSignIn = viewModel::navigateToSignIn,
    )
}

/**
 * HandleState is stateless apart from scroll positions: it receives the state and plain callbacks,
 * so it can be composed without a view model.
 */
@Composable
fun HandleState(
    state: SimilarItemsViewModel.ViewState,
    badgeClicked: (
        position: Int,
        selectedBadgeTitle: String,
        source: ComponentSource,
        carouselPosition: Int,
    ) -> Unit,
    stepperQuantityChanged: (
        index: Int,
        newQuantity: ProductCarouselAction,
        upc: String,
        source: ComponentSource,
        state: KdsStepperAction,
        carouselPosition: Int,
    ) -> Unit,
    productSelected: (
        upc: String,
        position: Int,
        source: ComponentSource,
    ) -> Unit,
    navigateToSignIn: () -> Unit,
) {
    // These three states are remembered before the branch on state, so they exist whatever the
    // state is. While the state passes through Loading, each row's scroll position is kept and not
    // recreated.
    val betterForYouScroll = rememberLazyListState()
    val complementsScrollState = rememberLazyListState()
    val similarScrollState = rememberLazyListState()
    // Hide and Loading both compose nothing, so Loading shows no placeholder and takes no space.
    when (state) {
        is ViewState.Hide -> return
        is ViewState.Loading -> {}
        is ViewState.Success -> {
            // The sections always appear in a fixed order with 12dp between them. A section whose
            // list is null or empty is skipped completely, header included, so a Success state
            // with all three lists empty draws an empty Column.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                state.betterForYou?.let { betterForYou ->
                    if (betterForYou.isNotEmpty()) {
                        // This list is not wrapped in remember, so a new SnapshotStateList is
                        // built from the state's list on every recomposition here. Any change made
                        // to it is lost at the next recomposition.
                        val betterForYouMutable = betterForYou.toMutableStateList()
                        // The effect is keyed on the list, so it restarts only when a list that is
                        // not equal to the previous one arrives. The row then animates back to
                        // index 0. On first composition the row is already at 0, so nothing
                        // visibly moves.
                        LaunchedEffect(betterForYou) {
                            betterForYouScroll.animateScrollToItem(0)
                        }
                        ShowBetterForYou(
                            betterForYouMutable,
                            badgeClicked,
                            stepperQuantityChanged,
                            productSelected,
                            betterForYouScroll,
                            navigateToSignIn
                        )
                    }
                }
                state.complements?.let { complements ->
                    if (complements.isNotEmpty()) {
                        // Built fresh from the state on each recomposition, the same way as the
                        // better-for-you list.
                        val complementsMutable = complements.toMutableStateList()
                        // Keyed on complements, so only a changed complements list resets this
                        // row, and the other two rows keep their positions.
                        LaunchedEffect(complements) {
                            complementsScrollState.animateScrollToItem(0)
                        }
                        ShowComplements(
                            complementsMutable,
                            badgeClicked,
                            stepperQuantityChanged,
                            productSelected,
                            complementsScrollState,
                            navigateToSignIn
                        )
                    }
                }
                state.similarItems?.let { similarItems ->
                    if (similarItems.isNotEmpty()) {
                        // Same per-recomposition copy as the other two sections.
                        val similarItemsMutable = similarItems.toMutableStateList()
                        // Resets only the similar-items row, because each section has its own
                        // LazyListState.
                        LaunchedEffect(similarItems) {
                            similarScrollState.animateScrollToItem(0)
                        }
                        ShowSimilarItems(
                            similarItemsMutable,
                            badgeClicked,
                            stepperQuantityChanged,
                            productSelected,
                            similarScrollState,
                            navigateToSignIn
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ShowBetterForYou(
    betterForYou: SnapshotStateList<ProductCarouselUIWrapper>,
    badgeClicked: (
        position: Int,
        selectedBadgeTitle: String,
        source: ComponentSource,
        carouselPosition: Int,
    ) -> Unit,
    stepperQuantityChanged: (
        index: Int,
        newQuantity: ProductCarouselAction,
        upc: String,
        source: ComponentSource,
        state: KdsStepperAction,
        carouselPosition: Int,
    ) -> Unit,
    productSelected: (
        upc: String,
        position: Int,
        source: ComponentSource,
    ) -> Unit,
    scrollState: LazyListState,
    navigateToSignIn: () -> Unit,
) {
    // Only this section passes a color, positiveLessProminent, to SplitBackground; the other two
    // sections use its default.
    SplitBackground(KdsTheme.colors.positiveLessProminent) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            text = stringResource(id = R.string.better_for_you_header),
            style = KdsTheme.typography.headerExtraSmall,
            color = KdsTheme.colors.getTextColorStaticLight(),
        )
        // The description also gets end padding, unlike the header, so wrapped lines stay inside
        // the 16dp margins on both sides.
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            text = stringResource(id = R.string.better_for_you_description),
            style = KdsTheme.typography.bodySmall,
            color = KdsTheme.colors.getTextColorStaticLight(),
        )
        // The 16dp horizontal content padding lines the first card up with the header's 16dp
        // start. Cards are 8dp apart, and the passed-in state is what the reset effect in
        // HandleState animates.
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The builder returns a function on LazyListScope, and invoking it with this adds its
            // items to this row. Its arguments come in a different order from this function's
            // parameters: productSelected, navigateToSignIn, badgeClicked, stepperQuantityChanged.
            // Keep that order when editing the call.
            BetterForYouRowContent(
                betterForYou,
                productSelected,
                navigateToSignIn,
                badgeClicked,
                stepperQuantityChanged,
            ).invoke(this)
        }
    }
}

@Composable
private fun ShowComplements(
    complements: SnapshotStateList<ProductCarouselUIWrapper>,
    badgeClicked: (
        position: Int,
        selectedBadgeTitle: String,
        source: ComponentSource,
        carouselPosition: Int,
    ) -> Unit,
    stepperQuantityChanged: (
        index: Int,
        newQuantity: ProductCarouselAction,
        upc: String,
        source: ComponentSource,
        state: KdsStepperAction,
        carouselPosition: Int,
    ) -> Unit,
    productSelected: (
        upc: String,
        position: Int,
        source: ComponentSource,
    ) -> Unit,
    scrollState: LazyListState,
    navigateToSignIn: () -> Unit,
) {
    // Uses the default SplitBackground, so there is no tinted background as in the better-for-you
    // section.
    SplitBackground {
        // This section has a single header padded 16dp on every side and no description line,
        // unlike the better-for-you section.
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(id = R.string.complements_header),
            style = KdsTheme.typography.headerExtraSmall,
            color = KdsTheme.colors.getTextColorStaticLight(),
        )
        // Uses the same padding and spacing as the other rows, so the cards line up across all
        // three sections.
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Same argument order as the better-for-you builder; the items go into this LazyRow
            // through invoke(this).
            ShowComplementsRow(
                complements,
                productSelected,
                navigateToSignIn,
                badgeClicked,
                stepperQuantityChanged,
            ).invoke(this)
        }
    }
}

/**
 * Public, unlike the other two sections, so it can be composed outside this file with any
 * SnapshotStateList and scroll state.
 */
@Composable
fun ShowSimilarItems(
    similarItems: SnapshotStateList<ProductCarouselUIWrapper>,
    badgeClicked: (
        position: Int,
        selectedBadgeTitle: String,
        source: ComponentSource,
        carouselPosition: Int,
    ) -> Unit,
    stepperQuantityChanged: (
        index: Int,
        newQuantity: ProductCarouselAction,
        upc: String,
        source: ComponentSource,
        state: KdsStepperAction,
        carouselPosition: Int,
    ) -> Unit,
    productSelected: (
        upc: String,
        position: Int,
        source: ComponentSource,
    ) -> Unit,
    scrollState: LazyListState,
    navigateToSignIn: () -> Unit,
) {
    // Uses the default background, the same as the complements section.
    SplitBackground {
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(id = R.string.similar_items_header),
            style = KdsTheme.typography.headerExtraSmall,
            color = KdsTheme.colors.getTextColorStaticLight(),
        )
        // The scroll state is owned by HandleState, so this row's position survives recomposition
        // and is reset only by HandleState's effect.
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items are added through the builder's LazyListScope extension, with the callbacks in
            // the same reordered sequence as the other two sections.
            ShowSimilarItemsRowContent(
                similarItems,
                productSelected,
                navigateToSignIn,
                badgeClicked,
                stepperQuantityChanged,
            ).invoke(this)
        }
    }
}
