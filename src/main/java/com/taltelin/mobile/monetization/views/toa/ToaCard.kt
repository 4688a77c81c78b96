package com.taltelin.mobile.monetization.views.toa

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.views.TargetedOnsiteAd
import com.taltelin.mobile.monetization.views.helpers.ImpressionsDisposeEffect
import com.taltelin.mobile.monetization.views.modifiers.toaAnalytic
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Card that would contain a Targeted Onsite Ad inside a Column
 *
 * @param viewModelStoreOwner - The default ViewModelStoreOwner for this composable.
 * If called from an Activity or Fragment this is provided by default. If
 * you are calling from a view created directly from the application class
 * (for example from elsewhere in a widget), you will need to provide a
 * ViewModelStoreOwner when calling e.g. viewModel().
 * @param viewModelFactory - The dependencies and APIs necessary to enable testability.
 * @param toaAnalyticsScope - Indicates where this ToA is being launched from.
 *                            For analytic purposes.
 * @param toa - TargetedOnsiteAd model to the data is based on
 * @param cardPadding - Padding applied around the card
 * @param listState - LazyListState in the view that this viewmodule lives in
 * @param onToaFailed - Execute work from this lambda func when ToA fails to render
 */
@Composable
fun ToaCardInColumn(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    viewModelFactory: ViewModelProvider.Factory,
    toaAnalyticsScope: ToaAnalyticsScope,
    toa: TargetedOnsiteAd,
    cardPadding: PaddingValues = PaddingValues(),
    listState: LazyListState,
    onToaFailed: () -> Unit
) {
    val context = LocalContext.current
    // One ViewModel per ad impression: id "12" with impressionId "7" gives key "127", so a new
    // impressionId for the same ad gets a fresh ViewModel from the store.
    val key = "${toa.id}${toa.impressionId}"
    val toaViewModel = viewModel<ToaViewModel>(viewModelStoreOwner, key, viewModelFactory)
    // Null means visibility is not yet known, so neither visible nor gone is reported. Keying on
    // impressionId resets it to null for each new impression.
    val state = remember(toa.impressionId) { mutableStateOf<Boolean?>(null) }
    // A render only counts as visible once the card is already in view. If it renders off screen,
    // the state effect reports visibility when it scrolls in.
    ToaCard(
        toa = toa,
        onToaClicked = { toaViewModel.onToaClick(toa, toaAnalyticsScope, context) },
        onToaFailed = onToaFailed,
        onToaRendered = { if (state.value == true) toaViewModel.onAnalyticVisible(toa, toaAnalyticsScope) },
        modifier = Modifier.padding(cardPadding),
    )

    // Keyed on listState, state and position, so collection restarts if a different list state,
    // impression or ad position is passed in.
    LaunchedEffect(listState, state, toa.position) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
        }
            .distinctUntilChanged()
            .collect {
                // Visible means the ad's position is among the indexes of the items laid out now,
                // so toa.position must be this card's item index in the lazy list. A partly shown
                // item counts.
                state.value = it.map { item -> item.index }.contains(toa.position)
            }
    }

    // Runs on every change of the visibility flag. The initial null reports nothing.
    LaunchedEffect(state.value) {
        when (state.value) {
            true -> toaViewModel.onAnalyticVisible(toa, toaAnalyticsScope)
            false -> toaViewModel.onAnalyticGone(toa)
            else -> {}
        }
    }

    // Leaving composition reports the ad gone even when no false was ever emitted.
    ImpressionsDisposeEffect(
        key = toa.impressionId,
        onLifecycleResumed = toaViewModel::onViewResumed,
        onLifecyclePaused = toaViewModel::onViewPaused,
        onDisposed = { toaViewModel.onAnalyticGone(toa) },
    )
}

/**
 * Card that would contain a Targeted Onsite Ad inside a Scrollable container such
 * as a Row or a Column
 *
 * @param viewModelStoreOwner - The default ViewModelStoreOwner for this composable.
 * If called from an Activity or Fragment this is provided by default. If
 * you are calling from a view created directly from the application class
 * (for example from elsewhere in a widget), you will need to provide a
 * ViewModelStoreOwner when calling e.g. viewModel().
 * @param viewModelFactory - The dependencies and APIs necessary to enable testability.
 * @param toa - TargetedOnsiteAd model to the data is based on
 * @param toaAnalyticsScope - Indicates where this ToA is being launched from.
 * For analytic purposes.
 * @param onToaFailed - Execute work from this lambda func when ToA fails to render
 * @param scrollableSize - The Size of the Scrollable container this ToA Card lives in
 * @param modifier - Modifier to be applied to the layout.
 * @param cardPadding - Padding applied around the card
 */
@Composable
fun ToaCardInScrollable(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    viewModelFactory: ViewModelProvider.Factory,
    toa: TargetedOnsiteAd,
    toaAnalyticsScope: ToaAnalyticsScope,
    onToaFailed: () -> Unit,
    scrollableSize: () -> IntSize,
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues()
) {
    val context = LocalContext.current
    val key = "${toa.id}${toa.impressionId}"
    val toaViewModel = viewModel<ToaViewModel>(viewModelStoreOwner, key, viewModelFactory)

    val state = remember(toa.impressionId) { mutableStateOf<Boolean?>(null) }

    // Remembered so toaAnalytic gets the same lambda on each recomposition. A new impression
    // replaces state and therefore the lambda.
    val onVisibilityChanged: (Boolean) -> Unit = remember(state) {
        { visible: Boolean -> state.value = visible }
    }
    // Visibility comes from toaAnalytic measured against scrollableSize, not from list indexes as
    // in ToaCardInColumn.
    Box(
        modifier = modifier
            .toaAnalytic(
                scrollableSize = scrollableSize,
                setVisibility = onVisibilityChanged,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        ToaCard(
            toa = toa,
            onToaClicked = { toaViewModel.onToaClick(toa, toaAnalyticsScope, context) },
            onToaFailed = onToaFailed,
            onToaRendered = { if (state.value == true) toaViewModel.onAnalyticVisible(toa, toaAnalyticsScope) },
            modifier = Modifier.padding(cardPadding),
        )
    }

    // Same reporting as in ToaCardInColumn. Null before the first measurement reports nothing.
    LaunchedEffect(state.value) {
        when (state.value) {
            true -> toaViewModel.onAnalyticVisible(toa, toaAnalyticsScope)
            false -> toaViewModel.onAnalyticGone(toa)
            else -> {}
        }
    }

    ImpressionsDisposeEffect(
        key = toa.impressionId,
        onLifecycleResumed = toaViewModel::onViewResumed,
        onLifecyclePaused = toaViewModel::onViewPaused,
        onDisposed = { toaViewModel.onAnalyticGone(toa) },
    )
}

/**
 * Card that would contain a Targeted Onsite Ad inside a recycler view
 *
 * @param viewModelFactory - The dependencies and APIs necessary to enable testability.
 * @param toaAnalyticsScope - Indicates where this ToA is being launched from.
 * For analytic purposes.
 * @param toa - TargetedOnsiteAd model to the data is based on
 * @param onToaFailed - Execute work from this lambda func when ToA fails to render
 * @param onToaRendered - Callback containing Toa that should be used for analytic events
 * @param modifier - Modifier to be applied to the layout.
 */
@Composable
fun ToaCardFromRecyclerView(
    viewModelFactory: ViewModelProvider.Factory,
    toaAnalyticsScope: ToaAnalyticsScope,
    toa: TargetedOnsiteAd,
    onToaFailed: () -> Unit,
    onToaRendered: (TargetedOnsiteAd) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val key = "${toa.id}${toa.impressionId}"
    // Unlike the other two cards, the owner cannot be passed in. This throws if none is in the
    // composition.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val toaViewModel = viewModel<ToaViewModel>(viewModelStoreOwner, key, viewModelFactory)

    // No visibility tracking here. The caller's onToaRendered receives the ad and handles
    // analytics.
    ToaCard(
        toa = toa,
        onToaClicked = { toa_ -> toaViewModel.onToaClick(toa_, toaAnalyticsScope, context) },
        onToaFailed = onToaFailed,
        onToaRendered = onToaRendered,
        modifier = modifier,
    )
}

/**
 * Card that would contain a Targeted Onsite Ad
 *
 * @param toa - TargetedOnsiteAd model to the data is based on
 * @param onToaClicked - On Toa Clicked
 * @param onToaFailed - Execute work from this lambda func when ToA fails to render
 * @param onToaRendered - Callback containing Toa that should be used for analytic events
 * @param modifier - Modifier to be applied to the layout.
 */
@Composable
fun ToaCard(
    toa: TargetedOnsiteAd,
    onToaClicked: (TargetedOnsiteAd) -> Unit,
    onToaFailed: () -> Unit,
    onToaRendered: (TargetedOnsiteAd) -> Unit,
    modifier: Modifier = Modifier
) {
    // All three wrappers go through here, so they share this fixed 4.dp argument.
    TargetedOnsiteAd(
        toa,
        onToaClicked,
        onToaFailed,
        onToaRendered,
        modifier,
        4.dp,
    )
}
