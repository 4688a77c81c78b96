/*
 * Shows the product details screen, optionally with a bottom sheet for choosing a modality. It
 * gets the modality selector view model from the current ViewModelStoreOwner and collects its view
 * state. While loading it renders nothing. When the drawer is hidden it shows only the product
 * details contents. Otherwise it places those contents under a bottom sheet scaffold that holds
 * the modality sheet. Choosing a usage context in the sheet sets a dialog flag and passes the
 * context to the view model's navigate event. The dialog shows only while that flag is true, and
 * any dismissal clears it.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsContents
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFeatures
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorViewModel.ViewState.HideModalitiesDrawer
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorViewModel.ViewState.Loading
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorViewModel.ViewState.ShowModalitiesSheet

/**
 * Screen for ProductDetails feature contents
 *
 * @param viewModelFactory factory class for Pdp Modality Sheet View Model
 * @param pdpNavigationHelper helper class for handling navigation within the PDP module
 */
@Composable
public fun ProductModalitySection(
    viewModelFactory: ViewModelProvider.Factory,
    pdpNavigationHelper: PdpNavigationHelper
) {
    // checkNotNull throws IllegalStateException with this message when composition supplies no
    // owner, so this section only works where an owner is provided.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is scoped to that owner, so recompositions get the same instance, and the
    // factory is only used when the instance is first created.
    val viewModel =
        viewModel<ProductModalitySelectorViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = viewModelFactory
        )
    // Every new emission of the state flow recomposes this function and passes the new state down.
    val viewState by viewModel.viewState.collectAsState()

    // A method reference is passed instead of the view model, so lower composables can trigger
    // navigation without holding the view model.
    HandleViewState(
        viewState = viewState,
        viewModelFactory = viewModelFactory,
        pdpNavigationHelper = pdpNavigationHelper,
        fireStartNavigateEvent = viewModel::fireStartNavigateEvent
    )
}

@Composable
private fun HandleViewState(
    viewState: ProductModalitySelectorViewModel.ViewState,
    viewModelFactory: ViewModelProvider.Factory,
    pdpNavigationHelper: PdpNavigationHelper,
    fireStartNavigateEvent: (String) -> Unit
) {
    KdsTheme {
        // One scroll state serves both the HideModalitiesDrawer and ShowModalitiesSheet branches,
        // so the scroll position is kept when the state switches between them.
        val scrollState = rememberScrollState()
        // Scroll back to the top whenever a different product is shown
        LaunchedEffect(viewState.upc) {
            // If upc changes again during the animation, the running effect is cancelled and a new
            // one starts from the current offset.
            scrollState.animateScrollTo(0)
        }
        // HideModalitiesDrawer passes null padding because there is no scaffold to supply insets,
        // while ShowModalitiesSheet passes the scaffold's padding.
        when (viewState) {
            is Loading -> {}
            is HideModalitiesDrawer ->
                ProductDetailsContents(
                    viewModelFactory,
                    pdpNavigationHelper,
                    scrollState,
                    null,
                    viewState.productDetailsFeatures
                )
            is ShowModalitiesSheet ->
                ModalityBottomSheet(
                    viewModelFactory = viewModelFactory,
                    pdpNavigationHelper = pdpNavigationHelper,
                    scrollState = scrollState,
                    fireStartNavigateEvent = fireStartNavigateEvent,
                    productFeatures = viewState.productDetailsFeatures
                )
        }
    }
}

@Composable
private fun ModalityBottomSheet(
    viewModelFactory: ViewModelProvider.Factory,
    pdpNavigationHelper: PdpNavigationHelper,
    scrollState: ScrollState,
    fireStartNavigateEvent: (String) -> Unit,
    productFeatures: List<ProductDetailsFeatures>
) {
    // The same scaffold state goes to both the scaffold and ProductModalitySheet, so both act on
    // the same sheet.
    val sheetState = rememberBottomSheetScaffoldState()
    // The flag lives only as long as this composable, so it resets to false if the state switches
    // to HideModalitiesDrawer and back.
    val openDialog = remember { mutableStateOf(false) }
    val cornerRadius = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )
    // The content lambda's padding comes from the scaffold and is given to ProductDetailsContents
    // in place of the null used when there is no sheet.
    BottomSheetScaffold(
        sheetContent = {
            ProductModalitySheet(
                viewModelFactory,
                sheetState,
                { usageContext ->
                    openDialog.value = true
                    // The flag is set before the navigate event, and both happen on every
                    // selection; a repeated selection simply sets true again.
                    fireStartNavigateEvent(usageContext)
                }
            )
            ShowEBTDialog(openDialog)
        },
        scaffoldState = sheetState,
        sheetShape = cornerRadius,
        sheetElevation = 8.dp,
        sheetBackgroundColor = KdsTheme.colors.cardBackground,
        sheetPeekHeight = 127.dp,
        content = { padding ->
            ProductDetailsContents(
                viewModelFactory,
                pdpNavigationHelper,
                scrollState,
                padding,
                productFeatures
            )
        }
    )
}

@Composable
private fun ShowEBTDialog(openDialog: MutableState<Boolean>) {
    // The dialog is composed only while the flag is true, so setting it to false removes the
    // dialog on the next recomposition.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                // Dismiss the dialog when the user clicks outside the dialog or on the back
                // button. If you want to disable that functionality, simply use an empty
                // onDismissRequest.
                openDialog.value = false
            },
            confirmButton = {
                Text(
                    text = stringResource(id = R.string.common_ok),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable {
                            // The OK text clears the same flag as the dismiss request, so both
                            // paths close the dialog the same way.
                            openDialog.value = false
                        },
                    color = KdsTheme.colors.accentLessProminent,
                    textAlign = TextAlign.End
                )
            },
            title = {
                Text(text = stringResource(id = R.string.ebt_dialog_title))
            },
            text = {
                Text(text = stringResource(id = R.string.ebt_dialog_message))
            }
        )
    }
}
