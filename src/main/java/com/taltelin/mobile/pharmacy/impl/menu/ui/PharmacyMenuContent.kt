/*
 * Drives the compose hub from NewPharmacyMenuViewModel. It starts one menu fetch, collects the
 * view, navigation and refresh flows, and renders a spinner, the signed-out screen or the
 * signed-in screen from the current state. Most clicks go back to the view model as callbacks.
 * Sign-in instead starts the login activity directly. External links arrive as a navigation value,
 * which this composable opens and then clears.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.impl.menu.ui.compose.PharmacyAuthorizedScreen
import com.taltelin.mobile.pharmacy.impl.menu.ui.compose.PharmacyUnauthorizedScreen
import com.taltelin.mobile.util.IntentUtil

/**
 * The new pharmacy hub: loads the menu for the patient's state and shows the signed-in or the
 * signed-out screen; links that leave the app open in the browser.
 */
@Composable
fun PharmacyMenuContent(viewModelFactory: ViewModelProvider.Factory, pharmacyNavigator: PharmacyNavigationHelper) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recomposition reuses
    // the same view model rather than building a new one.
    val viewModel: NewPharmacyMenuViewModel = viewModel(factory = viewModelFactory)
    val context = LocalContext.current
    val state by viewModel.menuViewState.collectAsState()
    val destination by viewModel.navigation.collectAsState()
    // Kept as a State without by, because the signed-in screen takes the State itself rather than
    // its current value.
    val isRefreshing = viewModel.isRefreshing.collectAsState()

    // Keyed on Unit, so the fetch runs once when this enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.fetchMenuItems() }
    // Reruns whenever destination changes. Any destination that is not an ExternalLink is ignored
    // here.
    LaunchedEffect(destination) {
        (destination as? NewPharmacyMenuViewModel.PharmacyMenuDestination.ExternalLink)?.let {
            context.startActivity(IntentUtil.buildIntentForOpeningWebpage(it.url))
            // Cleared after opening, so that a later tap on the same link changes destination
            // again and reruns this effect.
            viewModel.resetNavigation()
        }
    }

    // menu is a local copy, so the smart casts to Unauthorized and Authorized hold inside each
    // branch.
    when (val menu = state) {
        // Loading is matched by equality rather than by is, because it is a single object.
        NewPharmacyMenuViewModel.MenuViewState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        is NewPharmacyMenuViewModel.MenuViewState.Unauthorized -> PharmacyUnauthorizedScreen(
            menuItems = menu.menuItems,
            enrollClicked = {
                viewModel.fireActionAnalytics(PharmacyViewMenuItem.PharmacyActionMenu.Enroll)
                viewModel.bannerizeUrl("", null, context.getString(R.string.enroll_link_url))
            },
            signInClicked = {
                viewModel.fireActionAnalytics(PharmacyViewMenuItem.PharmacyActionMenu.SignIn)
                context.startActivity(PharmacyLoginActivity.build(context))
            },
            isHarrisTeeterBanner = menu.isHarrisTeeterBanner,
            handleNavigationAnalytics = viewModel::fireNavigationAnalytics,
            bannerizeUrl = viewModel::bannerizeUrl,
            pharmacyNavigator = pharmacyNavigator
        )
        is NewPharmacyMenuViewModel.MenuViewState.Authorized -> PharmacyAuthorizedScreen(
            patientFirstName = menu.primaryPatientName,
            statusData = menu.statusData,
            quickLinks = menu.quickLinks,
            tools = menu.tools,
            onRefresh = viewModel::swipeToRefresh,
            isRefreshing = isRefreshing,
            isHarrisTeeterBanner = menu.isHarrisTeeterBanner,
            handleNavigationAnalytics = viewModel::fireNavigationAnalytics,
            signOut = viewModel::signOut,
            bannerizeUrl = viewModel::bannerizeUrl,
            pharmacyNavigator = pharmacyNavigator,
            viewPrescriptionStatusClicked = { viewModel.fireAnalyticsForRxStatusClick(it.orEmpty()) },
            rxStatusClicked = { viewModel.fireAnalyticsForRxStatusClick(it.orEmpty()) }
        )
    }
}
