package com.taltelin.mobile.amp.preview

import androidx.lifecycle.ViewModel
import com.taltelin.amp.providers.AmpAssetProvider
import com.taltelin.amp.registry.AssetRegistry
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * ViewModel for the AMP preview.
 *
 * Exposes the injected asset registry and asset provider along with the AMP response state flow.
 *
 * @property assetRegistry The registry providing access to asset mappings.
 * @property assetProvider The provider for AMP asset resolution.
 */
class AmpPreviewViewModel @Inject constructor(
  private val assetRegistry: AssetRegistry,
  private val assetProvider: AmpAssetProvider
) : ViewModel() {
  /**
   * Mutable shared flow for AMP response state.
   */
  private val _ampResponseFlow = MutableSharedFlow<AmpPreviewState>()

  /**
   * Public read-only shared flow for UI collection.
   */
  val ampResponseFlow: SharedFlow<AmpPreviewState> = _ampResponseFlow.asSharedFlow()

  /**
   * The injected [AssetRegistry].
   */
  val provideAssetRegistry: AssetRegistry
    get() = assetRegistry

  /**
   * The injected [AmpAssetProvider].
   */
  val provideAmpALayerProvider: AmpAssetProvider
    get() = assetProvider
}
