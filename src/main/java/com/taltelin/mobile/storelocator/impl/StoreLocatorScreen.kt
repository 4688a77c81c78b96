/*
 * Renders the store locator's Compose UI: MainContent reads the collector's storeLocatorState and
 * picks one body per screen value, such as an information page, list or map with a tab bar and
 * filter bar, the filter editor or store details. Every view model call goes through a nullable
 * reference, with a no-op or default used when it is absent. ChangeStatusBarColor and SnackBarHost
 * are standalone helpers. OverlayComposable draws a loading spinner or starts the location
 * permission request over the content. The permission result first hides the rationale and then
 * goes to the collector.
 */
package com.taltelin.mobile.storelocator.impl

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.store.StoreFilterContract
import com.taltelin.mobile.storelocator.MutableStoreFilter
import com.taltelin.mobile.storelocator.StoreLocatorOverlay
import com.taltelin.mobile.storelocator.StoreLocatorScreen
import com.taltelin.mobile.storelocator.StoreLocatorTab
import com.taltelin.mobile.storelocator.impl.details.StoreDetailsScreen
import com.taltelin.mobile.storelocator.impl.filter.HorizontalFilterBar
import com.taltelin.mobile.storelocator.impl.filter.StoreFilterScreen
import kotlinx.coroutines.launch

/**
 * This composable sits at the top level of the store locator screen and decides what async data is shown
 * based on the value of storeLocatorState
 */
@Composable
fun MainContent(storeLocator: StoreLocatorMainContentCollector) {
    // The `by` delegate reads the State, so any new storeLocatorState recomposes this function and
    // re-runs the when below.
    val storeLocatorState by storeLocator.featureState.storeLocatorState
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Screens not matched below fall to the else branch and render nothing inside the column.
        when (storeLocatorState.screen) {
            StoreLocatorScreen.InitialScreen -> {
                StoreLocatorInformationPage(
                    drawableId = com.taltelin.design.R.drawable.kds_accent_icons_map,
                    stringId = R.string.store_locator_search_prompt
                )
            }
            StoreLocatorScreen.EmptyResultsScreen -> {
                StoreLocatorInformationPage(
                    drawableId = com.taltelin.design.R.drawable.kds_accent_icons_alerts,
                    stringId = R.string.store_locator_no_stores_message
                )
            }
            StoreLocatorScreen.ErrorScreen -> {
                StoreLocatorInformationPage(
                    drawableId = com.taltelin.design.R.drawable.kds_accent_icons_alerts,
                    stringId = R.string.store_locator_error_screen_message
                )
            }
            StoreLocatorScreen.ListScreen -> {
                // With no view model a no-op lambda is passed, so tab taps are ignored.
                ListOrMapTabBar(
                    StoreLocatorTab.LIST,
                    storeLocator.viewModel?.let { it::tabChanged } ?: fun(_: StoreLocatorTab) = Unit
                )
                // Only filters flagged popular reach the bar. A null anywhere along the chain
                // gives an empty list, so the bar still renders with no tags.
                val filters = storeLocator.viewModel?.mutableFilterState?.value?.mutableStoreFilters?.filter {
                    it.popular
                } ?: emptyList<MutableStoreFilter>()

                // The click lambda ignores which tag was tapped and always calls onTagClicked on
                // the collector.
                HorizontalFilterBar(
                    filters,
                    { storeLocator.onTagClicked() }
                )
                // The scope is tied to this composition, so a scroll launched from it is cancelled
                // if the list branch leaves the composition.
                val coroutineScope = rememberCoroutineScope()
                // The flag is read during composition. The scroll itself runs in SideEffect, which
                // fires only after the composition succeeds.
                if (storeLocator.viewModel?.resetListState == true) {
                    // Scroll the list back to the top when a reset is requested.
                    SideEffect {
                        coroutineScope.launch {
                            storeLocator.featureState.listViewState.scrollToItem(0)
                        }
                        // The flag is cleared as soon as the scroll is launched, before it
                        // finishes. If it stayed true, every later recomposition would scroll back
                        // to item 0 again.
                        storeLocator.viewModel.resetListState = false
                    }
                }
                // listViewState is the same object the reset scrolls above, so that scroll moves
                // this list.
                StoreLocatorListScreen(
                    storeLocator.featureState.storeLocatorState.value.data,
                    storeLocator.activity,
                    storeLocator.featureState.listViewState
                )
            }
            is StoreLocatorScreen.MapScreen -> {
                ListOrMapTabBar(
                    StoreLocatorTab.MAP,
                    storeLocator.viewModel?.let { it::tabChanged } ?: fun(_: StoreLocatorTab) = Unit
                )
                val filters = storeLocator.viewModel?.mutableFilterState?.value?.mutableStoreFilters?.filter {
                    it.popular
                } ?: emptyList<MutableStoreFilter>()
                HorizontalFilterBar(
                    filters,
                    { storeLocator.onTagClicked() }
                )
                // The map is drawn only when both the activity and locationFlow are non-null.
                // Otherwise only the tab bar and filter bar appear. The locationId state is
                // remembered per id: a new id creates a fresh state holding it, and the same id
                // keeps the existing state, including any value written to it, across
                // recompositions.
                storeLocator.activity?.let { activity ->
                    storeLocator.viewModel?.locationFlow?.let { locationFlow ->
                        StoreLocatorMapScreen(
                            storeLocator.featureState.storeLocatorState.value.data,
                            storeLocator.locationIconClicked,
                            activity,
                            (storeLocatorState.screen as StoreLocatorScreen.MapScreen).locationId.let { id ->
                                remember(id) { mutableStateOf(id) }
                            },
                            locationFlow
                        )
                    }
                }
            }
            // The filter screen gets the stateless filter list and the section update callback.
            // Both fall back to an empty list and a no-op when there is no view model.
            StoreLocatorScreen.FilterScreen -> {
                StoreFilterScreen(
                    storeLocator.viewModel?.getStatelessFilters() ?: emptyList<StoreFilterContract>(),
                    storeLocator.viewModel?.let { it::updateFilterSectionResearch } ?: { }
                )
            }
            is StoreLocatorScreen.DetailsScreen -> {
                // This call sits directly in composition rather than in an effect, so it runs on
                // every composition of this branch.
                storeLocator.viewModel?.setTemporaryModality()
                // Details need an activity. Without a view model, order ahead defaults to true and
                // the banner key and pay method name default to empty strings.
                storeLocator.activity?.let { activity ->
                    StoreDetailsScreen(
                        activity,
                        (storeLocatorState.screen as StoreLocatorScreen.DetailsScreen).storeDetails,
                        false,
                        storeLocator.viewModel?.isOrderAheadEnabled() ?: true,
                        storeLocator.viewModel?.currentBannerKey ?: "",
                        storeLocator.viewModel?.payMethodName ?: ""
                    )
                }
            }
            else -> { }
        }
    }
}

/**
 * The theme values are read during composition and applied in SideEffect after each successful
 * composition. Icons are dark when the system is not in dark theme, and light in dark theme.
 */
@Composable
fun ChangeStatusBarColor() {
    val systemUiController = rememberSystemUiController()
    val darkTheme = isSystemInDarkTheme()
    val color = KdsTheme.colors.textColorPrimaryInverse
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = color,
            darkIcons = !darkTheme
        )
    }
}

/**
 * Shows the host's current snackbar with the custom action and content below.
 */
@Composable
fun SnackBarHost(snackBarHostState: SnackbarHostState, onClick: () -> Unit) {
    SnackbarHost(snackBarHostState) { data ->
        Snackbar(
            action = { snackBarAction(data, onClick) },
            content = { snackBarContent(data) }
        )
    }
}

/** The snackbar's action: runs [onClick], then dismisses the snackbar as acted on. */
@Composable
private fun snackBarAction(data: SnackbarData, onClick: () -> Unit) {
    TextButton(onClick = {
        onClick()
        data.performAction()
    }) {
        // A snackbar with no action label still gets a button, with empty text.
        Text(data.actionLabel.orEmpty(), color = KdsTheme.colors.textColorPrimaryInverse)
    }
}

@Composable
private fun snackBarContent(data: SnackbarData) {
    Text(data.message)
}

@Composable
fun OverlayComposable(overlayDataDataCollector: OverlayDataDataCollector) {
    // The launcher is registered on every composition, before any branch, so it exists whenever
    // the permissions overlay needs it. The result maps each requested permission to whether it
    // was granted.
    val launcher = rememberLauncherForActivityResult(contract =
    ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissions ->
            overlayDataDataCollector.viewModel.hideRationale()
            overlayDataDataCollector.handleLocationPermissionsResult(permissions)
        }
    )
    // For the Nothing overlay no column is laid out at all.
    if (overlayDataDataCollector.overlay != StoreLocatorOverlay.Nothing) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (overlayDataDataCollector.overlay) {
                StoreLocatorOverlay.Loading -> {
                    // The box wraps only the 24dp spinner, so the app background covers just the
                    // spinner's area, which the column centers.
                    Box(
                        modifier = Modifier.background(KdsTheme.colors.appBackground),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = KdsTheme.colors.brandMoreProminent
                        )
                    }
                }
                // LocationClarification draws nothing in this composable.
                StoreLocatorOverlay.LocationClarification -> { }
                StoreLocatorOverlay.LocationPermissions -> {
                    // The request runs after composition, and again after each recomposition while
                    // the overlay stays LocationPermissions. It asks for fine and coarse location
                    // together.
                    SideEffect {
                        launcher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }
                else -> { }
            }
        }
    }
}

/**
 * The preview renders only the theme with no content inside.
 */
@Preview
@Composable
fun MainContentPreview() {
    KdsTheme {
    }
}
