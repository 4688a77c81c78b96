/*
 * Renders a card with an expandable section where the user types free-text instructions for
 * non-catalog items, and sends each edit upward through the callback. The typed text is held in
 * local remembered state. The error text and the error flag are worked out again on every
 * recomposition from the errorsState passed in. When the section is expanded, a coroutine waits
 * and then asks for the card's content column to be brought into view on screen.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.input.KdsTextAreaInput
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel.OrderLevelSpecialInstructionsErrorsState
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel.OrderLevelSpecialInstructionsErrorsState.Error
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel.OrderLevelSpecialInstructionsErrorsState.NoError
import com.taltelin.mobile.compose.KdsAccordion
import com.taltelin.mobile.compose.stringResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Non catalog items instructions component ui
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun NonCatalogItemInstructions(
    errorsState: OrderLevelSpecialInstructionsErrorsState,
    expandedByDefault: Boolean = false,
    onNonCatalogItemInstructionsChanged: (String) -> Unit
) {
    // Starts empty on first composition and survives recompositions. It is never filled from a
    // caller value, so the field opens blank each time this composable enters composition.
    val instructionsState = remember {
        mutableStateOf("")
    }

    // Recomputed on every recomposition, so an Error message shows as soon as the caller passes a
    // new state. For NoError it stays at its initial value.
    var content = ""
    if (errorsState is Error) {
        content = stringResult(errorsState.errorMessage)
    }

    // Uses the same type check as the message above, so the error flag and the message always
    // change together.
    val showError = (errorsState is Error)

    // This scope is tied to the composition, so a pending delayed bring-into-view request is
    // cancelled if the composable leaves the screen.
    val scope = rememberCoroutineScope()

    // Remembered so that the instance attached through the modifier below is the same one the
    // expand handler later calls.
    val instructionsRequester = remember {
        BringIntoViewRequester()
    }

    KdsTheme {
        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.cardBackground,
            contentColor = KdsTheme.colors.textColorPrimary,
            elevation = 2.dp
        ) {
            // The requester is attached to the whole inner column, so a bring-into-view request
            // covers the header and the expanded content together.
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .bringIntoViewRequester(instructionsRequester),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                KdsAccordion(
                    header = stringResource(R.string.non_catalog_item_instructions_accordion_header),
                    modifier = Modifier.padding(bottom = 8.dp),
                    headerTextStyle = KdsTheme.typography.headerExtraSmall,
                    headerTextColor = KdsTheme.colors.accentLessProminent,
                    backgroundColor = KdsTheme.colors.cardBackground,
                    expandedByDefault = expandedByDefault,
                    onExpandStateChanged = {
                        if (it) {
                            // Runs only when the section is opening; collapsing launches nothing.
                            // The request needs to see the expanded size, otherwise it would use
                            // the collapsed bounds.
                            scope.launch {
                                delay(timeMillis = 300) // giving time to expand on bring into view request
                                instructionsRequester.bringIntoView()
                            }
                        }
                    },
                    expandedContent = {
                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.non_catalog_item_instructions_message),
                            style = KdsTheme.typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Each edit updates the local state first and then forwards that same
                        // value, so the caller always receives exactly what the field displays.
                        // Input is capped at 128 characters, and the Next keyboard action lets the
                        // user move on from the field.
                        KdsTextAreaInput(
                            text = instructionsState.value,
                            onTextChanged = {
                                instructionsState.value = it
                                onNonCatalogItemInstructionsChanged(
                                    instructionsState.value
                                )
                            },
                            hint = stringResource(R.string.non_catalog_item_instructions_hint),
                            errorMessage = content,
                            maxLength = 128,
                            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                            showError = showError
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    }
                )
            }
        }
    }
}

/**
 * Shows the component collapsed, with no error and a callback that does nothing.
 */
@Preview
@Composable
internal fun NonCatalogItemInstructionsPreview() {
    KdsTheme {
        NonCatalogItemInstructions(
            errorsState = NoError,
            onNonCatalogItemInstructionsChanged = {}
        )
    }
}
