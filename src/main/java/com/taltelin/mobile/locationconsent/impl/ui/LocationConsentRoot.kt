/*
 * Hosts a three-destination navigation graph whose routes are the names of LocationConsentNavRoute
 * entries, starting at CONSENT. The view model's consent state feeds the consent screen. Results
 * go back only through sendActivityResult: Cancelled comes from back on the consent screen, and
 * Success comes from the permission step. A positive choice moves to PERMISSION only after the
 * view model calls back. The permission screen either finishes straight away when fine location is
 * already granted or asks the system first.
 */
package com.taltelin.mobile.locationconsent.impl.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.taltelin.mobile.locationconsent.impl.model.LocationConsentNavRoute
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentActivityResult
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentViewModel
import kotlinx.coroutines.launch

/**
 * The location consent flow: the consent screen, then (once consent is saved and the preference
 * needs it) the device's location permission; "how this works" opens from either. Back on the
 * consent screen cancels the flow.
 */
@Composable
fun LocationConsentRoot(viewModel: LocationConsentViewModel, activityContext: Context) {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val locationConsentData by viewModel.locationConsentData.collectAsState()
    // The callback ignores the granted flag, so the flow ends with Success whether the user allows
    // or denies the permission.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.sendActivityResult(LocationConsentActivityResult.Success)
    }
    // Both screens share this; navigating pushes HOW_IT_WORKS on top, so its popBackStack returns
    // to whichever screen opened it.
    val howItWorks = { navController.navigate(LocationConsentNavRoute.HOW_IT_WORKS.name) }

    NavHost(navController = navController, startDestination = LocationConsentNavRoute.CONSENT.name) {
        composable(LocationConsentNavRoute.CONSENT.name) {
            // This is composed only inside the consent destination, so back on the other
            // destinations pops the nav stack instead of cancelling.
            BackHandler { viewModel.sendActivityResult(LocationConsentActivityResult.Cancelled) }
            // Until the view model's state holds data, the consent destination draws nothing.
            locationConsentData?.let { data ->
                LocationConsentScreen(
                    locationConsentData = data,
                    onHowItWorksClicked = howItWorks,
                    positiveButtonOnCLick = {
                        // The view model saves the choice off the main thread; the navigation comes back to it.
                        viewModel.updateOrSaveConsent(true) {
                            // The launch hands navigate to the composition's scope instead of
                            // running it on whatever thread calls back.
                            scope.launch { navController.navigate(LocationConsentNavRoute.PERMISSION.name) }
                        }
                    },
                    negativeButtonOnCLick = { viewModel.updateOrSaveConsent(false) }
                )
            }
        }
        composable(LocationConsentNavRoute.PERMISSION.name) {
            LocationPermissionScreen(
                onHowItWorksClicked = howItWorks,
                onContinueClicked = {
                    val permission = Manifest.permission.ACCESS_FINE_LOCATION
                    if (ContextCompat.checkSelfPermission(activityContext, permission) == PackageManager.PERMISSION_GRANTED) {
                        viewModel.sendActivityResult(LocationConsentActivityResult.Success)
                    } else {
                        permissionLauncher.launch(permission)
                    }
                }
            )
        }
        composable(LocationConsentNavRoute.HOW_IT_WORKS.name) {
            HowItWorksScreen(bannerPrivacyUri = viewModel.bannerPrivacyUri, onBackClicked = { navController.popBackStack() })
        }
    }
}
