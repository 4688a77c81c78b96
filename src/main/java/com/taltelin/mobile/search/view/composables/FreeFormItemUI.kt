/*
 * Renders a card that shows a free-form item name beside a quantity stepper, inside the design
 * theme. FreeFormItemUI lays out the row, and FreeFormItemStepper turns the design library's
 * stepper actions into StepperAction values before passing them to the caller's callback. The
 * preview draws sample text with a callback that does nothing.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.components.KdsStepper.StepperAction
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.design.compose.components.KdsStepperStyle
import com.taltelin.design.compose.components.KdsStepper
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.search.view.R

@Composable
private fun FreeFormItemStepper(initialQuantity: Int, onQuantityChange: ((Int, StepperAction) -> Unit)) {
    // Only Increment and Decrement reach the caller; any other action falls to the else branch, so
    // no callback is made for it.
    val onStepperValueChange = { quantity: Int, action: KdsStepperAction ->
        when (action) {
            KdsStepperAction.Increment -> onQuantityChange(quantity, StepperAction.INCREMENT)
            KdsStepperAction.Decrement -> onQuantityChange(quantity, StepperAction.DECREMENT)
            else -> Unit
        }
    }

    // The fixed 125dp width keeps the stepper the same size for every name. The 999 cap limits the
    // quantity, and the button label comes from the save-to-list string resource.
    KdsStepper(
        modifier = Modifier
            .width(125.dp)
            .padding(top = 24.dp, bottom = 20.dp),
        initialQuantity = initialQuantity,
        maximumQuantity = 999,
        stepperStyle = KdsStepperStyle.SecondaryCallToAction(
            stringResource(id = R.string.common_save_to_list)
        ),
        onQuantityChanged = onStepperValueChange
    )
}

@Preview
@Composable
private fun FreeFormItem() {
    // Shows the quantity-zero state with a long sample name so wrapping can be checked.
    FreeFormItemUI("Simple Truth Organic 2% Reduced Fat Milk", 0, { _, _ -> })
}

@Composable
fun FreeFormItemUI(itemName: String, itemQuantity: Int, onQuantityChange: ((Int, StepperAction) -> Unit)) {
    KdsTheme {
        // IntrinsicSize.Min makes the card as tall as its tallest child, so fillMaxSize on the Row
        // fills that height and does not stretch further.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = KdsTheme.colors.appBackground
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the name only the width left after the spacer and stepper, so a
                // long name wraps instead of pushing the stepper out of the card.
                Text(
                    text = itemName,
                    modifier = Modifier.weight(1f),
                    style = KdsTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.width(6.dp))
                // The lambda passes the quantity and action on unchanged.
                FreeFormItemStepper(itemQuantity) { quantity, action -> onQuantityChange(quantity, action) }
            }
        }
    }
}
