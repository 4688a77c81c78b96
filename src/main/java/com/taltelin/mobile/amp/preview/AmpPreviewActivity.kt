/*
 * Shows a preview of an AMP asset whose path comes from a deep link. buildAmpPreviewIntent copies
 * the encoded path of the source intent's data URI into an extra, and onCreate reads it back. If a
 * path is present, the asset is rendered inside the Okta login wrapper when the
 * NativeAmpPreviewDeeplinkEnabled configuration is enabled, and otherwise a notice names that
 * toggle. Both view models read the injected viewModelFactory lazily, so injection must happen
 * before either is first accessed.
 */
package com.taltelin.mobile.amp.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.taltelin.amp.providers.AssetParameters
import com.taltelin.amp.registry.common.AmpAssetView
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.amp.NativeAmpPreviewDeeplinkEnabled
import com.taltelin.mobile.amp.preview.view.AmpPreviewOktaLogin
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.oktaauth.OktaAuthViewModel
import javax.inject.Inject

internal class AmpPreviewActivity : BaseActivity() {

    @Inject
    internal lateinit var configurationManager: ConfigurationManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<AmpPreviewViewModel> { viewModelFactory }
    private val oktaViewModel by viewModels<OktaAuthViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ampSlug = intent.getStringExtra(EXTRA_SLUG_URL)
        // A missing extra and a blank string both only show a toast; setContent is never called,
        // so the activity shows no content.
        if (ampSlug.isNullOrBlank()) {
            Toast.makeText(this, "No path found", Toast.LENGTH_LONG).show()
        } else {
            setContent {
                KdsTheme {
                    // The toggle is checked while composing; when it is off, neither the login
                    // wrapper nor the asset view is built.
                    if (configurationManager.getConfiguration(NativeAmpPreviewDeeplinkEnabled).isEnabled) {
                        // Calls isTokenExpire before the login wrapper composes; its return value
                        // is not used here.
                        oktaViewModel.isTokenExpire()
                        AmpPreviewOktaLogin(viewModelFactory) {
                            // The asset view is the content passed to AmpPreviewOktaLogin, built
                            // from the slug plus the layer provider and registry held by
                            // AmpPreviewViewModel.
                            AmpAssetView(
                                AssetParameters(ampSlug),
                                viewModel.provideAmpALayerProvider,
                                viewModel.provideAssetRegistry
                            )
                        }
                    } else {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("Turn on toggle ${NativeAmpPreviewDeeplinkEnabled.key} to view preview")
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val EXTRA_SLUG_URL = "ampSlugUlExtra"
        private const val SLUG_URL = "ampSlugUrl"

        fun buildAmpPreviewIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent =
            Intent(context, AmpPreviewActivity::class.java).apply {
                putExtra(EXTRA_SLUG_URL, sourceIntent.data?.encodedPath)
            }
    }
}
