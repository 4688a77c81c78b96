/*
 * Shows a product-page card with a heading, a shopping-list link and a quantity stepper for
 * signed-in users, and an optional store address and aisle. HeadingToStoreComponent gets a
 * HeadingToStoreViewModel from the given factory, collects its viewState and passes it to
 * HandleViewState, which draws only for the Success state. The list quantity lives in a remembered
 * MutableState that is written both from the Success state and from stepper edits. Stepper edits
 * also go on to viewModel.updateListQuantity. ShowHeadingToStoreCard lays out the card and hands
 * the address row and stepper to two private helpers.
 */
package com.taltelin.mobile.pdp.impl.ui.headingtostore

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.design.compose.components.KdsStepperWithoutRemember
import com.taltelin.design.compose.components.KdsStepperStyle
import com.taltelin.design.compose.extensions.getCardBackground
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper

/**
 * Heading to store widget displayed in the PDP screen.
 */
@Composable
fun HeadingToStoreComponent(
    viewModelFactory: ViewModelProvider.Factory,
    pdpNavigationHelper: PdpNavigationHelper
) {
    // The factory is used only when no instance of this view model exists yet for the current
    // ViewModelStoreOwner; otherwise the existing instance is returned.
    val viewModel = viewModel<HeadingToStoreViewModel>(factory = viewModelFactory)

    // collectAsState subscribes to viewState, so each new emission recomposes HandleViewState with
    // the latest state; the method references pass on navigation and quantity updates unchanged.
    HandleViewState(
        viewModel.viewState.collectAsState().value,
        navigationToShoppingList = pdpNavigationHelper::navigateToShoppingList,
        updateQuantity = viewModel::updateListQuantity
    )
}

@Composable
internal fun HandleViewState(
    state: HeadingToStoreViewModel.ViewState,
    navigationToShoppingList: (context: Context) -> Unit,
    updateQuantity: (quantity: Int, kdsStepperAction: KdsStepperAction) -> Unit
) {
    // State is maintained locally to ensure the stepper gets updated when user alters the quantity
    val listQuantity = remember { mutableStateOf(0) }
    // Hide and Loading both render nothing, so the card takes no space until a Success state
    // arrives.
    when (state) {
        is HeadingToStoreViewModel.ViewState.Hide -> { }
        is HeadingToStoreViewModel.ViewState.Loading -> { }
        is HeadingToStoreViewModel.ViewState.Success -> {
            // This assignment runs during composition, so every recomposition with a Success state
            // sets the local value to the view model's quantity; a null quantity becomes 0.
            listQuantity.value = state.listQuantity.orElse(0)
            // The wrapper writes the local state before forwarding the call. For example, if the
            // quantity is 2 and the user taps increase with quantity 3, the stepper redraws with 3
            // and the view model also receives 3 and the action.
            ShowHeadingToStoreCard(
                listQuantity = listQuantity,
                address = state.storeAddress,
                aisle = state.aisleLocation,
                isAuthenticatedUser = state.isAuthenticatedUser,
                navigationToShoppingList = navigationToShoppingList,
                updateQuantity = { quantity, kdsStepperAction ->
                    listQuantity.value = quantity
                    updateQuantity(quantity, kdsStepperAction)
                }
            )
        }
    }
}

@Composable
fun ShowHeadingToStoreCard(
    listQuantity: MutableState<Int>,
    address: String?,
    aisle: String?,
    isAuthenticatedUser: Boolean,
    navigationToShoppingList: (context: Context) -> Unit,
    updateQuantity: (quantity: Int, kdsStepperAction: KdsStepperAction) -> Unit
) {
    KdsTheme {
        // The card has rounded 8dp corners, 8dp elevation and the theme's card background.
        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.getCardBackground(),
            elevation = 8.dp
        ) {
            // The context is read here because LocalContext is only readable in composable scope,
            // and the clickable lambda below is not composable.
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The left column takes 35% of the row width; with SpaceBetween, the stepper
                    // column sits at the right edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.35f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.heading_to_store),
                            style = KdsTheme.typography.bodyLarge
                        )
                        // Only authenticated users see the list link and, further down, the
                        // stepper; other users see just the heading text.
                        if (isAuthenticatedUser) {
                            Text(
                                text = stringResource(R.string.view_list_btn),
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .clickable {
                                        navigationToShoppingList(context)
                                    },
                                color = KdsTheme.colors.accentLessProminent
                            )
                        }
                    }
                    if (isAuthenticatedUser) {
                        Column(
                            modifier = Modifier
                                .width(172.dp),
                            horizontalAlignment = Alignment.End,
                        ) {
                            AddToListStepper(
                                currentQuantity = listQuantity.value,
                                updateQuantity = updateQuantity
                            )
                        }
                    }
                }
                // Both values must be non-blank; the null checks smart-cast them to String for the
                // call. If either is missing, the divider, icon and texts are all skipped.
                if (!address.isNullOrBlank() && !aisle.isNullOrBlank()) {
                    StoreAddressAndAisle(address, aisle)
                }
            }
        }
    }
}

@Composable
private fun StoreAddressAndAisle(address: String, aisle: String) {
    // The divider gets 8dp padding on every side, which separates it from the row above and the
    // address row below.
    Divider(modifier = Modifier.padding(8.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative: a null contentDescription leaves it without a spoken label.
        Icon(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(id = R.drawable.kds_icons_location),
            contentDescription = null,
            tint = KdsTheme.colors.getTextColorPrimary()
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = address,
                style = KdsTheme.typography.bodyMedium
            )
            // The aisle uses secondary text colour and smaller type, so it reads as a subtitle
            // under the address.
            Text(
                text = aisle,
                color = KdsTheme.colors.getTextColorSecondary(),
                style = KdsTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun AddToListStepper(
    currentQuantity: Int,
    updateQuantity: (quantity: Int, kdsStepperAction: KdsStepperAction) -> Unit,
) {
    // currentQuantity comes from the caller on each recomposition, so the number shown follows
    // listQuantity. Each change calls updateQuantity with the new quantity and the stepper action.
    KdsStepperWithoutRemember(
        modifier = Modifier.fillMaxWidth(),
        currentQuantity = currentQuantity,
        stepperStyle = KdsStepperStyle.SecondaryCallToAction(
            text = stringResource(R.string.save_to_list_btn)
        ),
        descriptiveText = stringResource(R.string.on_list_text),
        onQuantityChanged = updateQuantity
    )
}
