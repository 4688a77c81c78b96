/*
 * Shows a product list asset as a fixed-height carousel whose content comes from a ViewModel's
 * product state. The composable casts the asset, gets a ViewModel keyed by the asset's string
 * form, and collects its product and modality flows. It relaunches the product update whenever the
 * asset or modality changes. The current state then selects a spinner, the carousel, or a shared
 * error message.
 */
package com.taltelin.amp.productlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.taltelin.amp.product_list.R
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.productcarousel.builder.ui.ProductCarouselList

@Composable
fun ProductListView(
    _asset: Asset,
    viewBuildingContext: ViewBuildingContext,
    viewModelFactory: ViewModelProvider.Factory,
) {
    // The cast throws ClassCastException for any asset that is not a ProductList, so callers must
    // pass only ProductList assets.
    val asset = _asset as ProductList

    // Fails with IllegalArgumentException and this message when the composition has no store
    // owner, because the viewModel call below takes the owner explicitly.
    val viewModelStoreOwner =
        requireNotNull(
            LocalViewModelStoreOwner.current,
        ) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

    // The asset is the ViewModel key, so each distinct asset (query, brands, count, taxonomy...)
    // under the same store owner gets its own instance, and an unchanged asset reuses it.
    val viewModel: ProductListAssetViewModel =
        viewModel(
            ProductListAssetViewModel::class.java,
            viewModelStoreOwner,
            asset.toString(),
            factory = viewModelFactory,
        )

    // collectAsState without an initial value starts from the StateFlow's current value.
    val viewState = viewModel.productStateFlow.collectAsState()
    // The modality flow starts as null and is read only as an effect key, so each new emitted
    // value restarts the update below.
    val passedInModality = viewModel.modalityFlow.collectAsState(null)

    // Reload products whenever the asset or the selected modality changes
    LaunchedEffect(asset, passedInModality.value) {
        // Runs on first composition; a key change cancels the running coroutine and starts a new
        // one.
        viewModel.updateProducts(asset)
    }

    // The fixed 300dp height bounds every state, so the centered spinner and the full-size error
    // column share the carousel's area.
    Box(
        modifier =
            Modifier
                .height(300.dp)
                .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The when is exhaustive over the sealed ProductState, so a new subclass needs a branch
        // here; binding vState smart-casts it to Results.
        when (val vState = viewState.value) {
            ProductState.Loading -> {
                CircularProgressIndicator(
                    modifier =
                        Modifier.align(Alignment.Center),
                )
            }

            // Render carousel when result is populated
            is ProductState.Results -> {
                // The key here is the asset's hashCode, while the ViewModel key is its toString.
                // The configuration and analytics wrapper are rebuilt on each recomposition of
                // this branch.
                ProductCarouselList(
                    viewModelFactory = viewModelFactory,
                    productsList = vState.listOfProducts,
                    configuration = viewModel.buildProductListConfig(asset),
                    analyticsWrapper = viewModel.analyticsWrapper(asset, viewBuildingContext),
                    navigationHelper = viewModel.navHelper,
                    key = asset.hashCode().toString(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                )
            }

            // Display Error Message composable when loading failed or returned no products
            ProductState.Error, ProductState.Empty -> {
                // Empty and Error show identical UI.
                ErrorMessage()
            }
        }
    }
}

@Composable
private fun ErrorMessage() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.kds_icons_error),
            contentDescription = "error",
            modifier = Modifier.size(45.dp),
        )
        // The message is a literal string, not a string resource.
        Text(
            text = "Unable to Load Products",
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyLarge,
        )
    }
}
