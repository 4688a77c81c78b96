/*
 * Shows a product recommendation block for one asset in one of three views: loading, error or
 * empty, or the results list. On first composition a LaunchedEffect asks the view model for
 * recommendations and stores the returned state. The results view can start a login activity, and
 * on success the auth flag is re-read and the recommendations are fetched again. Link and CTA
 * clicks record a telemetry event first, then pass a Link to the navigator.
 */
package com.taltelin.amp.kpfproductrecs

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.analytics.values.AppPageName
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import kotlinx.coroutines.launch

/**
 * The factory supplies the KpfProdRecsViewModel, which serves both the auth check and the
 * recommendation fetch.
 */
@Composable
fun KpfProdRecsListView(
    _asset: Asset,
    viewBuildingContext: ViewBuildingContext,
    viewModelFactory: ViewModelProvider.Factory,
) {
    // Callers must pass a KpfProdRecs, since any other Asset makes this cast throw
    // ClassCastException.
    val asset = _asset as KpfProdRecs
    val viewModel: KpfProdRecsViewModel = viewModel(factory = viewModelFactory)
    val navigator = navigatorProvider.current

    val context = LocalContext.current
    // Auth is read once when first composed and only re-read in the login result callback, so a
    // login made elsewhere is not seen by this flag.
    val isUserLoggedIn = remember { mutableStateOf(viewModel.isAuthenticated()) }

    // Starting in Loading makes the LaunchedEffect condition true on its first run.
    val recViewState: MutableState<KpfProdRecsState> = remember { mutableStateOf(KpfProdRecsState.Loading) }

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reaches here, so a cancelled login leaves both the auth flag and
                // the current view state unchanged.
                isUserLoggedIn.value = viewModel.isAuthenticated()
                // The reload runs in viewModelScope, not a composition scope, so leaving the
                // screen does not cancel it.
                viewModel.viewModelScope.launch {
                    recViewState.value = viewModel.getAmpProductRecommendations(asset)
                }
            }
        }
    // The constant key means the effect runs once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(
        key1 = true,
        block = {
            if (recViewState.value is KpfProdRecsState.Loading || recViewState.value is KpfProdRecsState.Error) {
                // A Results state is never fetched again here, so only Loading or Error trigger a
                // request.
                recViewState.value = viewModel.getAmpProductRecommendations(asset)
            }
        },
    )
    Box(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Binding localState lets the Results branch smart-cast, and the click lambdas keep that
        // snapshot. Error and Empty share one view. The CTA event position is indexOf plus one, so
        // the second item gives 2 and an item missing from the list gives 0.
        when (val localState = recViewState.value) {
            is KpfProdRecsState.Loading -> KpfProductRecsContentLoading()

            is KpfProdRecsState.Error, KpfProdRecsState.Empty -> ErrorMessage()

            is KpfProdRecsState.Results -> KPFProductRecsView(
                kpfProdRecs = localState.prodRecViewContent,
                isLoggedIn = isUserLoggedIn.value,
                kpfProdRecsV2Version = viewModel.kpfProdRecsV2VersionEnable(),
                onBottomLinkTextClicked = { prodRecItem ->
                    viewBuildingContext.telemeter.record(
                        KpfProductStartNavigateEvent(
                            AppPageName.PaymentsAndServices,
                            ComponentName.Custom("kpfprodrecs"),
                            localState.prodRecViewContent.viewSavingsTitle ?: "",
                        ),
                    )
                    navigator.handleAmpUrlNavigation(
                        link = Link("", prodRecItem.savingsUrls?.nativeWebUrl, null),
                        context = context,
                        viewBuildingContext = viewBuildingContext,
                    )
                },
                onCtaClicked = { paymentModel ->
                    viewBuildingContext.telemeter.record(
                        KpfProductEspotEvent.KpfProductEspotlick(
                            paymentModel.productName ?: "",
                            localState.prodRecViewContent.paymentModelList.indexOf(paymentModel).plus(1).toLong(),
                        ),
                    )
                    navigator.handleAmpUrlNavigation(
                        link = Link("", paymentModel.ctaUrl, null),
                        context = context,
                        viewBuildingContext = viewBuildingContext,
                    )
                },
                onLoginClicked = {
                    launcher.launch(
                        AuthenticationActivity.buildIntent(
                            context = context as Activity,
                            postAuthRedirectClass = null,
                            componentName = null,
                            pageName = AnalyticsPageName.FinancialServices.PaymentsAndServices,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Drawn for both the Error and the Empty states.
 */
@Composable
private fun ErrorMessage() {
    KdsTheme {
    }
}
