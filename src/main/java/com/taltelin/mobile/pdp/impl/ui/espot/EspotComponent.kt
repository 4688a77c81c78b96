/*
 * Shows a product-details TOA banner driven by two view models created from one factory. The
 * product-details view model's state is read on each composition, and a LoadTOA state hands its
 * request and analytics flags to the ESpot view model's loadToa. The banner renders from the ESpot
 * view model. Non-null URLs it emits on goToESpotToaEvent are opened as deep links for as long as
 * this composable stays composed.
 */
package com.taltelin.mobile.pdp.impl.ui.espot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.view.compose.EspotToaBannerWithAutomatedAnalytics
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper

/**
 * This function is the main entry point for UI component. It uses the [ProductDetailsEspotViewModel] state to load
 * the TOA banner through [ESpotToaViewModel] and opens the TOA deep link when it is selected.
 */
@Composable
fun ProductDetailsEspotComponent(
    viewModelFactory: ViewModelProvider.Factory,
    pdpNavigationHelper: PdpNavigationHelper
) {
    // Both view models are scoped to the current ViewModelStoreOwner, so recomposition reuses the
    // same instances instead of creating new ones.
    val viewModel: ProductDetailsEspotViewModel = viewModel(factory = viewModelFactory)
    val espotViewModel: ESpotToaViewModel = viewModel(factory = viewModelFactory)

    // This call runs during composition rather than inside an effect, so every recomposition that
    // sees a LoadTOA state calls loadToa again with that request.
    HandleState(viewModel.viewState.collectAsState().value) { request, analyticsScope, isCard,
                                                              allowRepeat, sendOnLoading ->
        espotViewModel.loadToa(request, analyticsScope, isCard, allowRepeat, sendOnLoading)
    }

    KdsTheme {
        EspotToaBannerWithAutomatedAnalytics(
            viewModel = espotViewModel,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            showPlaceholderToaViewWhenNotLoading = true
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Keyed on Unit, so the observer is registered once per entry into composition and is not
    // re-registered if context or lifecycleOwner change later.
    DisposableEffect(Unit) {
        val observer = Observer<String?> { toaUrl ->
            if (toaUrl != null) {
                pdpNavigationHelper.deepLinkLauncher(context, toaUrl)
            }
        }
        espotViewModel.goToESpotToaEvent.observe(lifecycleOwner, observer)

        // Removing the observer here stops a disposed composition from launching deep links with
        // its stale context.
        onDispose {
            espotViewModel.goToESpotToaEvent.removeObserver(observer)
        }
    }
}

/**
 * This function handles the state from [ProductDetailsEspotViewModel] and, for a TOA state, passes its request data
 * to [loadToa].
 */
@Composable
private fun HandleState(
    state: ProductDetailsEspotViewModel.ViewState,
    loadToa: (eSpotRequest: ESpotRequest,
              analyticsScope: ESpotAnalyticsScope,
              isCard: Boolean,
              shouldAllowRepeatAnalytics: Boolean,
              shouldSendAnalyticsOnLoading: Boolean) -> Unit
) {
    // The is-check smart-casts state so the LoadTOA fields below can be read. Any other state,
    // Hide included, calls nothing.
    if (state != ProductDetailsEspotViewModel.ViewState.Hide &&
        state is ProductDetailsEspotViewModel.ViewState.LoadTOA
    ) {
        loadToa(
            state.eSpotRequest,
            state.analyticsScope,
            state.isCard,
            state.shouldAllowRepeatAnalytics,
            state.shouldSendAnalyticsOnLoading
        )
    }
}
