package com.taltelin.mobile.monetization.shoppable

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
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
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.shoppable.model.ShoppableToaConfiguration
import com.taltelin.mobile.monetization.views.TargetedOnsiteAd
import com.taltelin.mobile.monetization.views.helpers.ImpressionsDisposeEffect
import com.taltelin.mobile.monetization.views.modifiers.toaAnalytic
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import com.taltelin.mobile.productcarousel.builder.ui.ProductCarouselList
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Entry point for the shoppable toa module inside a scrollable container.
 *
 * This will take a TargetedOnsiteAd and shoppableConfiguration.
 *
 * This will then render the toa (TargetedOnsiteAd) and the products below it. The products will be
 * rendered into a ProductCarouselList.
 *
 * @param viewModelStoreOwner ViewModelStoreOwner used to scope the view model
 * @param viewModelFactory ViewModelProvider.Factory
 * @param configuration ShoppableToaConfiguration for this toa
 * @param carouselNavigationHelper ProductCarouselNavigationHelper
 * @param toa TargetedOnsiteAd
 * @param onToaFailed Function called if the toa fails to render
 * @param scrollableSize Function to get the size of the scroll pane
 */
@Composable
fun ShoppableToaCardInScrollable(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    viewModelFactory: ViewModelProvider.Factory,
    configuration: ShoppableToaConfiguration,
    carouselNavigationHelper: ProductCarouselNavigationHelper,
    toa: TargetedOnsiteAd,
    onToaFailed: () -> Unit,
    scrollableSize: () -> IntSize
) {
    val context = LocalContext.current

    // Concatenating id and impressionId keys the view model per impression, so the same ad served
    // again under a new impression gets a fresh view model, while recomposition reuses the
    // existing one. For example, id "a1" and impressionId "i7" give the key "a1i7".
    val toaKey = "${toa.id}${toa.impressionId}"
    val shoppableToaViewModel: ShoppableToaViewModel = viewModel(
        ShoppableToaViewModel::class.java,
        viewModelStoreOwner,
        toaKey,
        viewModelFactory
    )

    // Null means visibility is not yet known, so the effect below reports nothing until the first
    // measurement. Keying on impressionId resets it to null for a new impression.
    val toaIsVisible = remember(toa.impressionId) { mutableStateOf<Boolean?>(null) }
    // The modifier measures the card against the scroll pane size and writes true or false into
    // the visibility state.
    val toaModifier = Modifier.toaAnalytic(scrollableSize) { toaIsVisible.value = it }

    Box(modifier = toaModifier, contentAlignment = Alignment.TopStart) {
        // A render reports the toa visible only when the visibility state is already true.
        ShoppableToaCard(
            shoppableToaState = shoppableToaViewModel.shoppableToaState.value,
            viewModelFactory = viewModelFactory,
            carouselNavigationHelper = carouselNavigationHelper,
            toa = toa,
            onToaClicked = {
                shoppableToaViewModel.toaClicked(configuration, toa, context)
            },
            onToaFailed = onToaFailed,
            onToaRendered = {
                if (toaIsVisible.value == true) {
                    shoppableToaViewModel.onAnalyticVisible(toa, configuration)
                }
            },
            withShoppableAnimation = true
        )
    }

    // watch toa visibility and notify the view model to dispatch analytics
    LaunchedEffect(toaIsVisible.value) {
        // This effect restarts on every change of the visibility value, so each flip from true to
        // false reports once, and the opposite flip reports once.
        when (toaIsVisible.value) {
            true -> shoppableToaViewModel.onAnalyticVisible(toa, configuration)
            false -> shoppableToaViewModel.onAnalyticGone(toa)
            else -> {
                // Do nothing
            }
        }
    }

    // The three callbacks resume and pause the view model and report the toa gone. They are keyed
    // on impressionId, so a new impression sets them up again.
    ImpressionsDisposeEffect(toa.impressionId,
        { shoppableToaViewModel.onViewResumed() },
        { shoppableToaViewModel.onViewPaused() },
        { shoppableToaViewModel.onAnalyticGone(toa) }
    )
}
/**
 * Entry point for the shoppable toa module inside a lazy column.
 *
 * This will take a TargetedOnsiteAd and shoppableConfiguration.
 *
 * This will then render the toa (TargetedOnsiteAd) and the products below it. The products will be
 * rendered into a ProductCarouselList.
 *
 * @param viewModelStoreOwner: ViewModelStoreOwner
 * @param viewModelFactory ViewModelProvider.Factory
 * @param configuration ShoppableToaConfiguration
 * @param carouselNavigationHelper ProductCarouselNavigationHelper
 * @param toa TargetedOnsiteAd
 * @param onToaFailed Function
 * @param listState LazyListState
 */
@Composable
fun ShoppableToaInColumn(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    viewModelFactory: ViewModelProvider.Factory,
    configuration: ShoppableToaConfiguration,
    carouselNavigationHelper: ProductCarouselNavigationHelper,
    toa: TargetedOnsiteAd,
    onToaFailed: () -> Unit,
    listState: LazyListState
) {
    val context = LocalContext.current

    // Same per-impression key as the scrollable entry point, so both entry points share a view
    // model when given the same owner and toa.
    val toaKey = "${toa.id}${toa.impressionId}"
    val shoppableToaViewModel: ShoppableToaViewModel = viewModel(
        ShoppableToaViewModel::class.java,
        viewModelStoreOwner,
        toaKey,
        viewModelFactory
    )

    // Null until the list first reports its visible items, so no visible or gone analytic fires
    // before that.
    val toaIsVisible = remember(toa.impressionId) { mutableStateOf<Boolean?>(null) }

    ShoppableToaCard(
        shoppableToaState = shoppableToaViewModel.shoppableToaState.value,
        viewModelFactory = viewModelFactory,
        carouselNavigationHelper = carouselNavigationHelper,
        toa = toa,
        onToaClicked = {
            shoppableToaViewModel.toaClicked(configuration, toa, context)
        },
        onToaFailed = onToaFailed,
        onToaRendered = {
            if (toaIsVisible.value == true) {
                // A render only counts as visible if the toa is already among the list's visible
                // items. Otherwise the visibility effect reports it when the value turns true.
                shoppableToaViewModel.onAnalyticVisible(toa, configuration)
            }
        },
        withShoppableAnimation = true
    )

    // Track whether the toa's position is among the visible items of the list. Keyed on the
    // visibility state and position too, so a new impression or position restarts collection.
    LaunchedEffect(listState, toaIsVisible, toa.position) {
        // This emits only when the visible items change, not on every scroll offset.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collect {
                // toa.position is compared with item indexes, so it must equal the toa's index in
                // this LazyColumn. For example, visible indexes 3, 4 and 5 with position 4 give
                // true.
                toaIsVisible.value = it.map { list -> list.index }.contains(toa.position)
            }
    }

    // watch toa visibility and notify the view model to dispatch analytics
    LaunchedEffect(toaIsVisible.value) {
        // The effect restarts on each change of the visibility value, so one visible or gone call
        // is made per transition.
        when (toaIsVisible.value) {
            true -> shoppableToaViewModel.onAnalyticVisible(toa, configuration)
            false -> shoppableToaViewModel.onAnalyticGone(toa)
            else -> {
                // Do nothing
            }
        }
    }

    ImpressionsDisposeEffect(toa.impressionId,
        { shoppableToaViewModel.onViewResumed() },
        { shoppableToaViewModel.onViewPaused() },
        { shoppableToaViewModel.onAnalyticGone(toa) }
    )
}

/**
 * Entry point for the shoppable toa module when hosted in a RecyclerView.
 *
 * This will take a TargetedOnsiteAd and shoppableConfiguration.
 *
 * This will then render the toa (TargetedOnsiteAd) and the products below it. The products will be
 * rendered into a ProductCarouselList.
 *
 * @param viewModelFactory ViewModelProvider.Factory
 * @param carouselNavigationHelper ProductCarouselNavigationHelper
 * @param configuration ShoppableToaConfiguration
 * @param toa TargetedOnsiteAd
 * @param onToaFailed Function
 * @param onToaRendered Function
 */
@Composable
fun ShoppableToaCardFromRecyclerView(
    viewModelFactory: ViewModelProvider.Factory,
    carouselNavigationHelper: ProductCarouselNavigationHelper,
    configuration: ShoppableToaConfiguration,
    toa: TargetedOnsiteAd,
    onToaFailed: () -> Unit,
    onToaRendered: (TargetedOnsiteAd) -> Unit
) {
    // This entry point tracks no visibility. The host's onToaRendered is passed straight through
    // and animation is off.
    val context = LocalContext.current

    val toaKey = "${toa.id}${toa.impressionId}"
    // Throws IllegalStateException when no ViewModelStoreOwner is provided in the composition.
    val shoppableToaViewModel: ShoppableToaViewModel = viewModel(
        ShoppableToaViewModel::class.java,
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        toaKey,
        viewModelFactory
    )

    ShoppableToaCard(
        shoppableToaState = shoppableToaViewModel.shoppableToaState.value,
        viewModelFactory = viewModelFactory,
        carouselNavigationHelper = carouselNavigationHelper,
        toa = toa,
        onToaClicked = {
            shoppableToaViewModel.toaClicked(configuration, toa, context)
        },
        onToaFailed = onToaFailed,
        onToaRendered = onToaRendered,
        withShoppableAnimation = false
    )
}

/**
 * The view that will render the toa and the products below it.
 *
 * @param viewModelFactory ViewModelProvider.Factory
 * @param carouselNavigationHelper CarouselNavigationHelper
 * @param productsState ShoppableToaState
 * @param toa TargetedOnsiteAd
 * @param onToaClicked Function
 * @param onToaFailed Function
 * @param onToaRendered Function
 * @param withShoppableAnimation Boolean
 */
@Composable
fun ShoppableToa(
    viewModelFactory: ViewModelProvider.Factory,
    carouselNavigationHelper: ProductCarouselNavigationHelper,
    productsState: ShoppableToaViewModel.ShoppableToaState,
    toa: TargetedOnsiteAd,
    onToaClicked: (TargetedOnsiteAd) -> Unit,
    onToaFailed: () -> Unit,
    onToaRendered: (TargetedOnsiteAd) -> Unit,
    withShoppableAnimation: Boolean = true
) {

    // Column to hold the toa and the product carousel.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TargetedOnsiteAd(
            toa = toa,
            onToaClicked = onToaClicked,
            onToaFailed = onToaFailed,
            onToaRendered = onToaRendered
        )

        // Add an animation to the product list to make it feel fluid
        val animationModifier = if (withShoppableAnimation) {
            // A 300 ms resize lets the area grow smoothly when the state changes, for example from
            // the loading spinner to the product carousel.
            Modifier.animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 0,
                    easing = LinearOutSlowInEasing
                )
            )
        } else {
            Modifier
        }

        // The animation modifier sits on this inner column only, so the ad above keeps its size
        // while the product area changes.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .then(animationModifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (productsState) {
                // Nothing is drawn, so the product area has no height until loading starts.
                ShoppableToaViewModel.ShoppableToaState.NoAction -> {
                    // NO-OP
                }
                ShoppableToaViewModel.ShoppableToaState.LoadingProducts -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(48.dp)
                                .padding(8.dp),
                            color = KdsTheme.colors.brandMoreProminent
                        )
                    }
                }
                is ShoppableToaViewModel.ShoppableToaState.Products -> {
                    // The carousel is keyed by the toa's id.
                    ProductCarouselList(
                        viewModelFactory = viewModelFactory,
                        productsList = productsState.productUpcs,
                        configuration = productsState.carouselConfiguration,
                        analyticsWrapper = productsState.carouselAnalyticsWrapper,
                        navigationHelper = carouselNavigationHelper,
                        key = toa.id,
                        contentPadding = PaddingValues(8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Helper to wrap ShoppableToa to make it simpler to call from the outside.
 * 
 * @param shoppableToaState ShoppableToaState
 * @param viewModelFactory ViewModelProvider.Factory
 * @param carouselNavigationHelper CarouselNavigationHelper
 * @param toa TargetedOnsiteAd
 * @param onToaClicked Function
 * @param onToaFailed Function
 * @param onToaRendered Function
 * @param withShoppableAnimation Boolean
 */
@Composable
fun ShoppableToaCard(
    shoppableToaState: ShoppableToaViewModel.ShoppableToaState,
    viewModelFactory: ViewModelProvider.Factory,
    carouselNavigationHelper: ProductCarouselNavigationHelper,
    toa: TargetedOnsiteAd,
    onToaClicked: (TargetedOnsiteAd) -> Unit,
    onToaFailed: () -> Unit,
    onToaRendered: (TargetedOnsiteAd) -> Unit,
    withShoppableAnimation: Boolean = true
) {
    ShoppableToa(
        viewModelFactory = viewModelFactory,
        carouselNavigationHelper = carouselNavigationHelper,
        productsState = shoppableToaState,
        toa = toa,
        onToaClicked = onToaClicked,
        onToaFailed = onToaFailed,
        onToaRendered = onToaRendered,
        withShoppableAnimation = withShoppableAnimation
    )
}
