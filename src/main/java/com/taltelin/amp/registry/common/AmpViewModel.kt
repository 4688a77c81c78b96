/*
 * Loads an asset through the provider and exposes it as a UiState flow, where Success maps to
 * Results, Recoverable to Retrying and Irrecoverable to a Failure naming the URL. A trigger value
 * is passed to the provider through refreshOn and also holds back recovery after an exception
 * until refresh replaces it. Collection starts with the first subscriber and lives in
 * viewModelScope.
 */
package com.taltelin.amp.registry.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.amp.AmpData
import com.taltelin.amp.providers.AmpAssetProvider
import com.taltelin.amp.providers.AmpResult
import com.taltelin.amp.providers.AssetParameters
import com.taltelin.amp.providers.refreshOn
import com.taltelin.amp.registry.error.NativeAmpError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn

public class AmpViewModel(
    internal val parameters: AssetParameters,
    assetProvider: AmpAssetProvider,
    data: AmpData
) : ViewModel() {

    /**
     * Each new Any() differs from the previous one, so every refresh assignment changes the
     * StateFlow value instead of being dropped as equal.
     */
    private val trigger = MutableStateFlow(Any())
    private val dataWithTrigger = data.refreshOn(trigger)

    /**
     * retryWhen turns any thrown exception into an Irrecoverable result, so the UI reaches Failure
     * instead of the error escaping, and loads again after the next refresh.
     */
    public val uiState: StateFlow<UiState> = assetProvider
        .getAsset(parameters, dataWithTrigger)
        .retryWhen { e, _ ->
            val seen = trigger.value
            emit(
                AmpResult.Failure.Irrecoverable(
                    "Unexpected exception caught during loading of AMP asset",
                    e
                )
            )
            // The trigger is read before the emit so a refresh arriving during it still counts;
            // once the identity differs, returning true resubscribes to getAsset and loading
            // starts over.
            trigger.first { it !== seen }
            true
        }
        .map { result ->
            when (result) {
                is AmpResult.Success -> UiState.Results(result.json)
                is AmpResult.Failure.Recoverable -> UiState.Retrying
                is AmpResult.Failure.Irrecoverable -> UiState.Failure(
                    NativeAmpError.FailedToRetrieveAmpJson(parameters.url)
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            initialValue = UiState.Loading,
            started = SharingStarted.Lazily
        )

    public fun refresh() {
        trigger.value = Any()
    }
}
