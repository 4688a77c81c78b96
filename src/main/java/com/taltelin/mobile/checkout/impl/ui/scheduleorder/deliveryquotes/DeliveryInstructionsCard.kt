/*
 * Shows a card where the user types delivery special instructions and checks each edit. The text,
 * an error flag and an error message live in local Compose state. The input's change handler
 * updates that state and passes text upward through specialInstructionsChanged only when the
 * validator accepts it. A preview function renders the card inside the theme with empty starting
 * text.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.input.KdsTextAreaInput
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.validators.invalidValuesFromDeliverySpecialInstructions
import com.taltelin.mobile.checkout.validators.isValidDeliverySpecialInstructions

@Composable
internal fun DeliveryInstructionsCard(
    savedInstructions: String,
    specialInstructionsChanged: (String) -> Unit,
) {
    val context = LocalContext.current
    // Seeded from savedInstructions only on first composition, since remember has no key; a later
    // savedInstructions value does not reset what the user is editing.
    var specialInstructions by remember { mutableStateOf(savedInstructions) }
    var showValidationError by remember { mutableStateOf(false) }
    // Starts empty and is only filled once an edit fails validation, so it is never shown before
    // then.
    var validationErrorMessage by remember { mutableStateOf("") }
    KdsCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .fillMaxWidth()
            .semantics {
                testTag = DeliveryInstructionsCardTestTags.CARD
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.cardBackground,
        contentColor = KdsTheme.colors.textColorPrimary,
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.delivery_instructions),
                modifier = Modifier.semantics {
                    testTag = DeliveryInstructionsCardTestTags.HEADER
                },
                fontWeight = FontWeight.ExtraBold,
                style = KdsTheme.typography.headerSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The three semantics test tags on the card, header and input let UI tests find each
            // part by tag.
            KdsTextAreaInput(
                text = specialInstructions,
                onTextChanged = { instructions ->
                    specialInstructions = instructions
                    if (!specialInstructions.isValidDeliverySpecialInstructions()) {
                        // The typed text has already been stored, so invalid text stays visible
                        // for the user to correct, but the caller is not told of it.
                        showValidationError = true
                        val invalidValues = instructions.invalidValuesFromDeliverySpecialInstructions()
                        // The plural form is picked by the number of invalid values, and the
                        // values are joined with ", " by default. For example, two invalid values
                        // "a" and "b" give the plural form with "a, b".
                        validationErrorMessage = context.resources.getQuantityString(
                            R.plurals.time_slots_delivery_instructions_error,
                            invalidValues.size,
                            invalidValues.joinToString()
                        )
                    } else {
                        showValidationError = false
                        // Only text that passes validation reaches the caller, so the caller keeps
                        // the last valid value while the field shows an error.
                        specialInstructionsChanged(instructions)
                    }
                },
                modifier = Modifier.semantics {
                    testTag = DeliveryInstructionsCardTestTags.INPUT
                },
                hint = stringResource(id = R.string.delivery_special_instructions_hint),
                maxLength = 128,
                showError = showValidationError,
                errorMessage = validationErrorMessage
            )
        }
    }
}

/**
 * Renders the card with empty saved instructions and a no-op callback, so edits only change its
 * local state.
 */
@Composable
fun DeliveryInstructionsCardPreview() {
    KdsTheme {
        Surface {
            DeliveryInstructionsCard(
                savedInstructions = "",
                specialInstructionsChanged = {}
            )
        }
    }
}
