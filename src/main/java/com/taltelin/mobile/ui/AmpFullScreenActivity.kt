/*
 * Shows a full-screen AMP asset for a deep-link path, or an error screen when the
 * NativeAmpDeeplinkEnabled configuration is off. The companion builds the launching intent by
 * copying the encoded path of the source intent's data URI into an extra, and onCreate reads that
 * extra back. A null or blank path only shows a toast and sets no content. The view model supplies
 * the layer provider and asset registry passed to AmpAssetView.
 */
package com.taltelin.mobile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.taltelin.amp.providers.AssetParameters
import com.taltelin.amp.registry.common.AmpAssetView
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.amp.NativeAmpDeeplinkEnabled
import com.taltelin.mobile.amp.R
import javax.inject.Inject


class AmpFullScreenActivity : BaseActivity() {
    @Inject
    internal lateinit var configurationManager: ConfigurationManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily from viewModelFactory, so the factory must be injected before viewModel is
     * first read inside setContent.
     */
    private val viewModel: AmpFullScreenViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the source intent had no data URI, since the builder then stored a null extra.
        val slugUrl: String? = intent.getStringExtra(EXTRA_SLUG_URL)
        if (slugUrl.isNullOrBlank()) {
            Toast.makeText(this, "No path found", Toast.LENGTH_LONG).show()
        } else {

            setContent {
                KdsTheme {
                    // Read while the composable body runs, so each recomposition checks the flag
                    // again.
                    if (configurationManager.getConfiguration(NativeAmpDeeplinkEnabled).isEnabled()) {
                        AmpAssetView(
                            AssetParameters(slugUrl),
                            viewModel.provideAmpALayerProvider,
                            viewModel.provideAssetRegistry
                        )
                    } else {
                        ErrorScreen()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Shared by buildAmpFullScreenIntent and onCreate, so the writer and the reader of the
         * extra use the same key.
         */
        private const val EXTRA_SLUG_URL: String = "ampSlugUlExtra"

        /**
         * Slug URL value inside intent data
         */
        private const val SLUG_URL: String = "ampSlugUrl"

        /**
         * Create Amp Full Screen Intent
         * @param context context to build screen
         * @param identifier identifier parameter from deep link config
         * @param parameterValues parameters from passed in intent
         * @param sourceIntent original source Intent
         */
        fun buildAmpFullScreenIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent,
        ): Intent {
            // Only the source intent's data URI shapes the result. A URI with path /deals/summer
            // puts /deals/summer in the extra, kept in its percent-encoded form.
            val intent = Intent(context, AmpFullScreenActivity::class.java)

            intent.putExtra(EXTRA_SLUG_URL, sourceIntent.data?.encodedPath)

            return intent
        }
    }
}


@Composable
fun ErrorScreen() {
    // A full-width box 200dp tall that centres a column holding the disabled-feature message and
    // the retry hint.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text =   stringResource(R.string.native_amp_toggle_off_error),
            )
            Text(
                text = stringResource(R.string.native_amp_toggle_off_retry),
                textAlign = TextAlign.Center
            )
        }
    }
}
