/*
 * Renders one selectable address entry as a radio button beside a heading, a street line and a
 * city/state/postal line, with an optional edit action on the right and a divider below. The
 * caller owns the selection: it passes shared state that every item reads and a callback that
 * receives the item's isSuggested flag. This lets the same composable draw both the original and
 * the suggested entry of a pair.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsRadioButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.store.model.Address

@Composable
fun AddressItem(
    showEdit: Boolean = false,
    isSuggested: Boolean = false,
    address: Address,
    pageNavigationHandler : PageNavigationHandler,
    onAddressSelected: (Boolean) -> Unit,
    suggestedAddressSelected: State<Boolean>,
) {
    // No wrapping container is emitted, so these spacers, the row and the divider stack only if
    // the caller places this inside a vertical layout such as a Column.
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A click reports this item's isSuggested flag rather than the address, so the caller
        // decides which of the two entries becomes chosen.
        KdsRadioButton(
            selected = suggestedAddressSelected.value != isSuggested,
            onClick = { onAddressSelected(isSuggested) },
            modifier = Modifier
                .align(Alignment.Top)
                 .offset(y = -8.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))

        Column(
                modifier = Modifier.align(Alignment.Top),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The heading is chosen by isSuggested alone; the address contents never change it.
            Text(
                text = stringResource(if (isSuggested) R.string.suggested_address else R.string.original_address),
                style = KdsTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = address.streetAddress ?: "",
                style = KdsTheme.typography.bodySmall,
            )
            // Each null part becomes an empty string but the separators stay, e.g. city
            // "Springfield", state null, postal "12345" gives "Springfield , 12345".
            Text(
                text = (address.city ?: "") + " " + (address.state ?: "") + ", " + (address.postalCode ?: ""),
                style = KdsTheme.typography.bodySmall,
            )
        }

        // The edit row fills the width left after the address column and pushes its icon and text
        // to the end; tapping anywhere in that row invokes the navigation handler's
        // editAddressTapped.
        if (showEdit) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = pageNavigationHandler.editAddressTapped)
                ,
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.kds_icons_edit),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = KdsTheme.colors.brandMoreProminent
                )
                Text(
                    text = "Edit Address",
                     color = KdsTheme.colors.brandMoreProminent
                )
            }
        }
    }
    // The trailing spacer and divider separate consecutive entries when several are stacked by the
    // caller.
    Spacer(modifier = Modifier.height(24.dp))
    Divider()
}

@Preview(showBackground = true)
@Composable
fun AddressOriginalItemPreview() {
    KdsTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun AddressSuggestedItemPreview() {
    KdsTheme {
    }
}
