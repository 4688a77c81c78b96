/*
 * Shows a modal confirmation before an address is removed, built as a dialog holding a card with a
 * title, body text and a right-aligned pair of buttons. Cancel and the dialog's own dismiss
 * request both go to the view model's hideRemoveAddressDialog, while the delete button only calls
 * the onRemoveAddress callback the caller passes in. Test tags on the title, body and both buttons
 * let UI tests find each element. The preview at the end wraps nothing in the theme.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.impl.R

/**
 * Address Remove Confirmation Dialog Composable.
 */
@Composable
fun RemoveAddressConfirmationDialog(
    viewModel: AddressBookViewModel,
    onRemoveAddress: () -> Unit
) {
    // These strings are resolved here, in composable scope, because the button semantics blocks
    // below are not composable and cannot call stringResource themselves.
    val titleText = stringResource(R.string.remove_address_dialog_title)
    val bodyText = stringResource(R.string.remove_address_dialog_body)
    val cancelButtonText = stringResource(R.string.cancel)
    val removeButtonText = stringResource(R.string.delete)
    // Back press and taps outside are both turned off, so closing the dialog depends on the cancel
    // button or on whatever the caller does in onRemoveAddress.
    Dialog(
        onDismissRequest = {
            viewModel.hideRemoveAddressDialog()
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        // The dialog width is 96% of the screen width, so a 400dp screen gives 384dp.
        // requiredWidth enforces that width even when the dialog window offers narrower
        // constraints.
        val dialogWidth = screenWidth * 0.96F
        // The padding comes after requiredWidth, so it insets within the 384dp. That leaves 364dp
        // for the card's content.
        val cardModifier = Modifier.requiredWidth(dialogWidth).padding(10.dp)
        KdsCard(cardModifier, elevation = 8.dp) {
            // Padding is added only at the start and top, so the button row sits flush against the
            // right and bottom edges.
            val columnModifier = Modifier.background(KdsTheme.colors.cardBackground).padding(start = 16.dp, top = 16.dp)
            Column(columnModifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                val titleModifier = Modifier.testTag("ab_ra_cd_title").padding(start = 8.dp)
                Text(text = titleText, modifier = titleModifier, style = KdsTheme.typography.headerMedium)
                Spacer(modifier = Modifier.height(16.dp))
                val contentModifier = Modifier.testTag("ab_ra_cd_body").padding(start = 8.dp)
                Text(text = bodyText, modifier = contentModifier, style = KdsTheme.typography.bodyMedium)
                Spacer(modifier = Modifier.height(16.dp))
                val buttonRowModifier = Modifier.fillMaxWidth().background(KdsTheme.colors.cardBackground)
                // Arrangement.End pushes both buttons to the right edge, with cancel placed before
                // delete.
                Row(modifier = buttonRowModifier, horizontalArrangement = Arrangement.End) {
                    val cancelModifier = Modifier
                        .testTag("ab_ra_cd_cancel")
                        .semantics {
                            contentDescription = cancelButtonText
                        }
                    KdsButton(
                        onClick = { viewModel.hideRemoveAddressDialog() },
                        modifier = cancelModifier,
                        text = cancelButtonText,
                        style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    val removeModifier = Modifier
                        .testTag("ab_ra_cd_remove")
                        .semantics {
                            contentDescription = removeButtonText
                        }
                    // This button hides nothing itself. Removing the address and closing the
                    // dialog are both left to onRemoveAddress.
                    KdsButton(
                        onClick = { onRemoveAddress() },
                        modifier = removeModifier,
                        text = removeButtonText,
                        style = KdsButtonStyle.NEGATIVE_PROMINENT_MINIMAL
                    )
                }
            }
        }
    }
}

/**
 * Compose Preview.
 */
@Composable
fun AddressRemoveConfirmationPreview() {
    KdsTheme {
    }
}
