/*
 * Renders an in-store product card on the product detail page from the state of an
 * InStoreItemDetailsViewModel. InStoreComponent gets the view model from the given factory and
 * collects its viewState. It passes that state and updateListQuantity to HandleViewState, which
 * draws only a Success state. HandleViewState keeps a local quantity that is refreshed from the
 * state and updated by the stepper before the change goes to the view model.
 * ShowInStoreItemDetails lays out the image, aisle text, price, description and an optional list
 * stepper, using IsleDescription and PriceHolder.
 */
package com.taltelin.mobile.pdp.impl.ui.instoreitemdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.design.compose.components.KdsStepperStyle
import com.taltelin.design.compose.components.KdsStepperWithoutRemember
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductTopSectionViewModel
import com.skydoves.landscapist.glide.GlideImage

/**
 * Any state other than Success composes nothing, so this slot stays empty until a Success arrives.
 */
@Composable
fun HandleViewState(
    state: InStoreItemDetailsViewModel.ViewState,
    updateQuantity: (Int, KdsStepperAction) -> Unit

) {
    // Remembered so the same MutableState instance survives recomposition; that identity matters
    // because it keys the remembered callback below and is handed by reference to the stepper.
    val listQuantity = remember { mutableStateOf(0) }

    if (state is InStoreItemDetailsViewModel.ViewState.Success) {
        // Written during each recomposition of this function with a Success state, so a value set
        // locally by the stepper lasts only until then. For example, if the stepper sets 3 and the
        // next Success still carries 2, the stepper shows 2 again.
        listQuantity.value = state.listQuantity

        // The wrapper is rebuilt only when listQuantity or updateQuantity changes. It sets the
        // local quantity first so the stepper redraws at once, then forwards the same quantity and
        // action unchanged.
        ShowInStoreItemDetails(
            currentQuantity = listQuantity,
            state,
            updateQuantity = remember(listQuantity, updateQuantity) { { newQuantity: Int, action: KdsStepperAction ->
                listQuantity.value = newQuantity
                updateQuantity(newQuantity, action)
            } }
        )
    }
}

/**
 * Product Detail in-store component which is shown on Product Detail View
 *
 */
@Composable
fun InStoreComponent(
    viewModelFactory: ViewModelProvider.Factory
) {
    // viewModel with a factory returns the instance held by the current ViewModelStoreOwner, so
    // the factory is used only when none exists yet.
    val viewModel: InStoreItemDetailsViewModel = viewModel(factory = viewModelFactory)
    // collectAsState makes each new emission of viewState recompose this function.
    val state: InStoreItemDetailsViewModel.ViewState by viewModel.viewState.collectAsState()

    // The method reference makes updateListQuantity the receiver of every stepper change.
    HandleViewState(state = state, updateQuantity = viewModel::updateListQuantity)

}

/**
 * This renders in-store Product detail component on PDP
 */
@Composable
fun ShowInStoreItemDetails(
    currentQuantity: MutableState<Int>,
    details: InStoreItemDetailsViewModel.ViewState.Success,
    updateQuantity: (Int, KdsStepperAction) -> Unit
) {
    KdsTheme {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(getCardBackground(colors = KdsTheme.colors))
                .padding(start = 16.dp, top = 16.dp)
        ) {
            // The image is drawn only when a URL exists, showing the placeholder drawable while
            // Glide loads.
            details.imageUrl?.let { imageUrl ->
                GlideImage(
                    imageModel = imageUrl,
                    modifier = Modifier.size(96.dp),
                    contentScale = ContentScale.Fit,
                    placeHolder = painterResource(id = R.drawable.image_loading_placeholder)
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 16.dp)
            ) {
                // The aisle and price rows are each skipped when their value is null.
                details.isleDescription?.let { isleDescription ->
                    IsleDescription(isleDescription = isleDescription)
                }
                details.priceWrapper?.let { priceWrapper ->
                    PriceHolder(priceWrapper = priceWrapper)
                }
                Text(
                    text = details.itemDesc,
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                )
                // Only authenticated users get the save-to-list stepper; others see no list
                // control.
                if (details.isAuthenticated) {
                    // Reading currentQuantity.value here ties this stepper to the MutableState, so
                    // a local write redraws it without waiting for the view model.
                    KdsStepperWithoutRemember(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 16.dp)
                            .fillMaxWidth(0.65f),
                        currentQuantity = currentQuantity.value,
                        stepperStyle = KdsStepperStyle.PrimaryCallToAction(stringResource(id = R.string.save_to_list_btn)),
                        componentSize = ComponentSize.STANDARD,
                        descriptiveText = stringResource(id = R.string.on_list_text),
                        onQuantityChanged = remember(updateQuantity) { { newQuantity: Int, action: KdsStepperAction ->
                            updateQuantity(newQuantity, action)
                        } }
                    )
                }
            }
        }
    }
}


@Composable
fun IsleDescription(isleDescription: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the aisle text.
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_location),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = KdsTheme.colors.accentLessProminent
        )
        Text(
            text = isleDescription,
            color = KdsTheme.colors.accentLessProminent
        )
    }
}

/**
 * Shows the superscript price with an optional unit price line beneath it.
 */
@Composable
fun PriceHolder(priceWrapper: ProductTopSectionViewModel.ProductPriceWrapper) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            KdsSuperscriptPrice(
                currentPrice = priceWrapper.currentPrice,
                originalPrice = priceWrapper.originalPrice,
                showAbout = priceWrapper.showAbout,
                showEach = priceWrapper.showEach,
                componentSize = ComponentSize.COMPACT
            )
        }
        // The unit price line is left out when it is null, empty or only whitespace.
        if (!priceWrapper.unitPrice.isNullOrBlank()) {
            Text(
                text = priceWrapper.unitPrice,
                style = KdsTheme.typography.bodySmall
            )
        }
    }
}
