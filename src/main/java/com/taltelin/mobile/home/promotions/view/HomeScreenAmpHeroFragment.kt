/*
 * Shows a Compose-rendered asset whose URL comes from the fragment arguments. `build` stores the
 * URL in the arguments, and `assetUrl` reads it lazily. `onCreateView` then passes the URL,
 * together with the injected provider, registry and LAF selectors, to `AmpAssetView`. The injected
 * fields must be set before `onCreateView` runs, because the content lambda reads them.
 */
package com.taltelin.mobile.home.promotions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import com.taltelin.amp.AmpData
import com.taltelin.amp.analytics.AmpAnalyticsData
import com.taltelin.amp.providers.AmpAssetProvider
import com.taltelin.amp.providers.AssetParameters
import com.taltelin.amp.providers.autoRetry
import com.taltelin.amp.providers.cache
import com.taltelin.amp.providers.refreshOn
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.common.AmpAssetView
import com.taltelin.amp.registry.error.ErrorStrategy
import com.taltelin.analytics.values.AppPageName
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Hosts an AMP asset.
 */
class HomeScreenAmpHeroFragment : BaseFragment() {

    companion object {
        private const val ARG_ASSET_URL = "ARG_ASSET_URL"

        @JvmStatic
        fun build(assetUrl: String?) = HomeScreenAmpHeroFragment().apply {
            // Storing the URL in the arguments Bundle, not a field, lets the value survive
            // fragment recreation. A null `assetUrl` is stored as null.
            arguments = Bundle().apply {
                putString(ARG_ASSET_URL, assetUrl)
            }
        }
    }

    @Inject
    internal lateinit var assetProvider: AmpAssetProvider

    @Inject
    internal lateinit var assetRegistry: AssetRegistry

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    /**
     * The arguments are read only on first access, inside the composition. A missing argument or a
     * null value yields null.
     */
    private val assetUrl by lazy { arguments?.getString(ARG_ASSET_URL) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            KdsTheme {
                // When `assetUrl` is null, the hard-coded homepage-slider path is used. The
                // `AmpData` is wrapped by `cache`, then `autoRetry`, then `refreshOn`, which is
                // fed by the LAF header LiveData converted to a Flow. `ErrorStrategy.Hide` is the
                // error strategy.
                AmpAssetView(
                    AssetParameters(
                        url = assetUrl
                            ?: "nativeembedcontainer/1.0.0/native/homepage-slider"
                    ),
                    assetProvider,
                    assetRegistry,
                    AmpData(
                        AmpAnalyticsData(pageName = AppPageName.Home),
                        ErrorStrategy.Hide
                    ).cache().autoRetry().refreshOn(lafSelectors.lafHeaderUpdatedLiveData().asFlow())
                )
                // Adds a fixed 8dp gap below the asset, inside the same theme.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        // The view is built entirely in code, with no inflated layout.
        return composeView
    }
}
