package com.taltelin.mobile.ui

import androidx.lifecycle.ViewModel
import com.taltelin.amp.providers.AmpAssetProvider
import com.taltelin.amp.registry.AssetRegistry
import javax.inject.Inject

/**
 * View Model of the Full Screen Amp Activity that stores the asset registry and the asset provider
 */
class AmpFullScreenViewModel @Inject constructor(
    private val assetRegistry: AssetRegistry,
    private val assetProvider: AmpAssetProvider
) : ViewModel() {
    /**
     * Read-only accessors that return the same instances the view model was constructed with.
     */
    val provideAssetRegistry: AssetRegistry
        get() = assetRegistry
    val provideAmpALayerProvider: AmpAssetProvider
        get() = assetProvider
}
