/*
 * Renders the address-confirmation step as one vertical column: two AddressItem rows (the
 * suggested address, then the original one with showEdit set), followed by a Next and a Skip
 * button. Selection state is hoisted: both items receive the same suggestedAddressSelected state
 * and the same onAddressSelected callback from the caller. Navigation goes through
 * PageNavigationHandler. Next calls onConfirmAddressTapped with one of the two addresses, picked
 * from the flag, and Skip calls onSkipTapped.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.store.model.Address

/**
 * Stateless: the screen reads suggestedAddressSelected but never writes it, so the caller must
 * update that State from onAddressSelected, or the items and the Next button keep seeing the old
 * value.
 */
@Composable
fun ConfirmAddressScreen(
    originalAddress: Address,
    suggestedAddress: Address,
    pageNavigationHandler: PageNavigationHandler,
    onAddressSelected: (Boolean) -> Unit,
    suggestedAddressSelected: State<Boolean>,
) {
    // Padding comes before fillMaxWidth, so the column spans the full width while its content is
    // inset by 16dp on each side.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The suggested address is listed first; isSuggested is what tells the two otherwise
        // identically wired items apart.
        AddressItem(
            isSuggested = true,
            address = suggestedAddress,
            pageNavigationHandler = pageNavigationHandler,
            onAddressSelected = { onAddressSelected(it) },
            suggestedAddressSelected = suggestedAddressSelected
        )

        Spacer(modifier = Modifier.height(8.dp))

        // This item does not pass isSuggested, so it takes AddressItem's default for that
        // parameter, and only this item passes showEdit.
        AddressItem(
            showEdit = true,
            address = originalAddress,
            pageNavigationHandler = pageNavigationHandler,
            onAddressSelected = { onAddressSelected(it) },
            suggestedAddressSelected = suggestedAddressSelected
        )

        // The 40dp gap sets the address choices apart from the buttons, while the 8dp spacers only
        // separate items within each group.
        Spacer(modifier = Modifier.height(40.dp))

        // Next button
        KdsButton(
            onClick = {
                pageNavigationHandler.onConfirmAddressTapped(
                    if (suggestedAddressSelected.value) {
                        originalAddress
                    } else {
                        suggestedAddress
                    }
                )
            },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.product_preferences_next)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Skip button
        KdsButton(
            onClick = {
                pageNavigationHandler.onSkipTapped()
            },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.product_preferences_skip_step),
            style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
        )

        // Leaves 16dp below the Skip button inside the padded column.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
fun ConfirmAddressScreenPreview() {
    KdsTheme {
    }
}
