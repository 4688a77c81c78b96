/*
 * Shows one AMP asset by getting a per-URL AmpViewModel, collecting its UiState and switching
 * between a centered spinner, the registry-built view for loaded JSON, and failure handling.
 * Loading and Retrying share the spinner, and only Retrying adds a message under it. On Failure, a
 * generic error screen appears when data holds an ErrorView strategy, and its action calls the
 * model's refresh to load again. A LaunchedEffect keyed on that failure then runs any
 * alternate-content callback and records an error event through the telemeter.
 */
package com.taltelin.amp.registry.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.amp.AmpData
import com.taltelin.amp.R
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.providers.AmpAssetProvider
import com.taltelin.amp.providers.AssetParameters
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.error.ErrorStrategy
import com.taltelin.amp.registry.error.GenericErrorScreen
import com.taltelin.amp.registry.error.createAmpErrorFacet

@Composable
public fun AmpAssetView(
    parameters: AssetParameters,
    assetProvider: AmpAssetProvider,
    assetRegistry: AssetRegistry,
    data: AmpData = AmpData()
) {
    // The key includes the asset URL, so within one ViewModelStoreOwner each asset gets its own
    // model and the factory's parameters are read once per asset.
    val model = viewModel<AmpViewModel>(
        key = "${AmpViewModel::class.simpleName}:${parameters.url}",
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds an AmpViewModel, so the cast is
            // unchecked.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return AmpViewModel(parameters, assetProvider, data) as T
            }
        }
    )
    // Until the model's flow emits, the first frame shows the flow's Loading initial value.
    val state: UiState by model.uiState.collectAsState()
    // This write happens on every recomposition and sets the same URL each time.
    assetRegistry.viewBuildingContext.analyticsContext.userInfo.put("ASSET_URL", parameters.url)

    // Binding to a local gives the smart cast that exposes json and error below.
    when (val uiState = state) {
        is UiState.Loading, UiState.Retrying -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                Spacer(Modifier.height(4.dp))
                if (state is UiState.Retrying) {
                    Text(stringResource(R.string.amp_full_screen_retry_message))
                }
            }
        }

        is UiState.Results -> {
            assetRegistry.BuildView(uiState.json, data)
        }

        is UiState.Failure -> {
            // Without an ErrorView entry in data, Failure draws nothing here and only the effect
            // below runs.
            if (data[ErrorStrategy.ErrorView::class] != null) {
                GenericErrorScreen({ model.refresh() })
            }

            // These steps run once for each Failure state, not on every recomposition.
            LaunchedEffect(uiState) {
                val alternateContent = data[ErrorStrategy.AlternateContent::class]
                // A missing AlternateContent entry or callback skips this call.
                alternateContent?.callback?.invoke()

                assetRegistry.viewBuildingContext.telemeter
                    .record(AmpAnalyticEvent(listOf(createAmpErrorFacet(parameters.url, uiState.error))))
            }
        }

        else -> {}
    }
}
