/*
 * Renders a quantity stepper with a minus or trash button, a quantity label with optional
 * descriptive text, and a plus button. When the style is a call to action and the quantity is
 * zero, a single button takes the stepper's place. KdsStepper keeps the quantity in remembered
 * state of its own. KdsStepperWithoutRemember instead derives it from the caller's currentQuantity
 * on every recomposition, so the caller must feed each reported value back for the display to
 * change. Each tap reports the new quantity and its direction through onQuantityChanged, and both
 * steppers share the private CallToAction and StepperText pieces.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.button.getHeight
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Stateful stepper: the quantity lives in a remembered MutableState, so taps update the label and
 * button states without the caller passing anything back.
 */
@Composable
fun KdsStepper(
    modifier: Modifier = Modifier,
    initialQuantity: Int = 0,
    minimumQuantity: Int = 1,
    maximumQuantity: Int = 99,
    stepperStyle: KdsStepperStyle = KdsStepperStyle.StepperOnly,
    componentSize: ComponentSize = ComponentSize.STANDARD,
    descriptiveText: String? = null,
    enabled: Boolean = true,
    quantityDisplayText: String? = null,
    onQuantityChanged: (Int, KdsStepperAction) -> Unit
) {
    val isCtaStyle = stepperStyle is KdsStepperStyle.CallToAction
    val ctaStyle = stepperStyle as? KdsStepperStyle.CallToAction
    // remember has no keys, so the starting value is computed only on first composition and later
    // changes to initialQuantity, minimumQuantity or stepperStyle do not reset it. Example:
    // StepperOnly with initial 0 and minimum 1 starts at 1, while a CallToAction style with
    // initial 0 stays at 0 so its button shows.
    val quantity = remember {
        // Only applies initialQuantity if we don't have a CTA or initialQuantity > minimum
        mutableStateOf(if (!isCtaStyle && minimumQuantity > initialQuantity) minimumQuantity else initialQuantity)
    }
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a CallToAction style at quantity zero shows the single button; a StepperOnly
        // stepper always renders the full row.
        if (quantity.value == 0 && ctaStyle != null) {
            val onIncrement = remember(minimumQuantity, quantity, onQuantityChanged) {
                {
                    // The first tap jumps straight to the minimum when it exceeds one, e.g.
                    // minimum 3 goes 0 → 3, otherwise 0 → 1.
                    if (minimumQuantity > 1) {
                        quantity.value = minimumQuantity
                    } else {
                        quantity.value++
                    }
                    onQuantityChanged(quantity.value, KdsStepperAction.Increment)
                }
            }
            CallToAction(
                componentSize = componentSize,
                action = ctaStyle,
                hasDescriptiveText = descriptiveText != null,
                enabled = enabled,
                onClick = onIncrement,
            )
        } else {
            val onDecrement = remember(minimumQuantity, quantity, onQuantityChanged) {
                {
                    // Stepping below the minimum snaps to 0 rather than leaving a value under it,
                    // e.g. minimum 3: 3 → 2 → 0, which for a CallToAction style brings its button
                    // back on the next recomposition.
                    quantity.value--
                    if (minimumQuantity > quantity.value) {
                        quantity.value = 0
                    }
                    onQuantityChanged(quantity.value, KdsStepperAction.Decrement)
                }
            }
            // At the minimum, a destructive CallToAction shows a trash icon, since the next
            // decrement empties the quantity to 0.
            if (ctaStyle?.isDestructive == true && quantity.value == minimumQuantity) {
                // Display TrashCan for destructive style
                KdsButton(
                    onClick = onDecrement,
                    modifier = Modifier
                        .requiredWidthIn(min = componentSize.getHeight())
                        .semantics(mergeDescendants = false) {
                            //Add voice over description for screen reader
                            contentDescription =
                                "Decrease quantity"
                        },
                    leftIcon = painterResource(R.drawable.kds_icons_trash),
                    style = KdsButtonStyle.NEGATIVE_PROMINENT_BORDER,
                    size = componentSize,
                    enabled = enabled,
                )

            } else {
                // Display MinusSign for non-destructive style/or quantity is greater than minimum quantity
                val minusBtnEnabled = (ctaStyle != null || quantity.value > minimumQuantity) && enabled
                // With a CallToAction style the minus stays enabled even at the minimum, because
                // decrementing returns to the call-to-action button; for StepperOnly it is
                // disabled at or below the minimum.
                KdsButton(
                    onClick = onDecrement,
                    modifier = Modifier
                        .requiredWidthIn(min = componentSize.getHeight())
                        .semantics(mergeDescendants = false) {
                            //Add voice over description for screen reader
                            contentDescription =
                                "Decrease quantity"
                        },
                    leftIcon = painterResource(R.drawable.kds_icons_minus),
                    style = KdsButtonStyle.NEUTRAL_PROMINENT_BORDER,
                    size = componentSize,
                    enabled = minusBtnEnabled,
                )
            }


            // The gap widens from 2dp to 4dp when a custom label replaces the number.
            Spacer(Modifier.width(if (quantityDisplayText != null) 4.dp else 2.dp))
            // quantityDisplayText replaces only the shown text; the numeric quantity is still
            // tracked and reported.
            StepperText(
                quantityText = quantityDisplayText ?: quantity.value.toString(),
                descriptiveText = descriptiveText,
            )
            Spacer(Modifier.width(if (quantityDisplayText != null) 4.dp else 2.dp))

            // Disable PlusButton when quantity is equal to maximum quantity
            val plusBtnEnabled = quantity.value < maximumQuantity && enabled
            // This lambda does not compare against maximumQuantity; the upper limit is enforced
            // only by plusBtnEnabled disabling the button once the quantity reaches the maximum.
            val onIncrement = remember(quantity, onQuantityChanged) {
                {
                    quantity.value++
                    onQuantityChanged(quantity.value, KdsStepperAction.Increment)
                }
            }
            KdsButton(
                onClick = onIncrement,
                modifier = Modifier
                    .requiredWidthIn(min = componentSize.getHeight())
                    .semantics(mergeDescendants = false) {
                        //Add voice over description for screen reader
                        contentDescription =
                            "Increase quantity"
                    },
                leftIcon = painterResource(R.drawable.kds_icons_plus),
                size = componentSize,
                enabled = plusBtnEnabled,
            )
        }

    }

}


/**
 * Full-width button carrying the call-to-action text and button style; tapping it runs the
 * stepper's first-increment logic.
 */
@Composable
private fun CallToAction(
    componentSize: ComponentSize,
    action: KdsStepperStyle.CallToAction,
    hasDescriptiveText: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        KdsButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            text = action.text,
            style = action.buttonStyle,
            size = componentSize,
            enabled = enabled,
        )
        // The Box takes the size of its largest child, so this pair of empty texts reserves the
        // height the stepper's two text lines would use and keeps the button's area from shrinking
        // when descriptive text is present.
        if (hasDescriptiveText) {
            StepperText(quantityText = "", descriptiveText = "")
        }
    }
}


/**
 * Caller-driven variant: nothing is remembered, so the shown quantity and enabled states always
 * come from currentQuantity.
 */
@Composable
fun KdsStepperWithoutRemember(
    modifier: Modifier = Modifier,
    currentQuantity: Int = 0,
    minimumQuantity: Int = 1,
    maximumQuantity: Int = 99,
    stepperStyle: KdsStepperStyle = KdsStepperStyle.StepperOnly,
    componentSize: ComponentSize = ComponentSize.STANDARD,
    descriptiveText: String? = null,
    enabled: Boolean = true,
    quantityDisplayText: String? = null,
    onQuantityChanged: (Int, KdsStepperAction) -> Unit
) {
    val isCtaStyle = stepperStyle is KdsStepperStyle.CallToAction
    val ctaStyle = stepperStyle as? KdsStepperStyle.CallToAction
    // Recomputed on every recomposition and not Compose state, so changing it does not recompose
    // anything; the lambdas below change it only to compute the value passed to onQuantityChanged.
    var quantity =  if (!isCtaStyle && minimumQuantity > currentQuantity) minimumQuantity else currentQuantity

    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checks the raw currentQuantity, not the adjusted quantity, so a StepperOnly style never
        // takes this branch.
        if (currentQuantity == 0 && ctaStyle != null) {
            val onIncrement = {
                if (minimumQuantity > 1) {
                    // Same first-tap rule as KdsStepper: a minimum above one is reached in a
                    // single tap.
                    quantity = minimumQuantity
                } else {
                    quantity++
                }
                onQuantityChanged(quantity, KdsStepperAction.Increment)
            }
            CallToAction(
                componentSize = componentSize,
                action = ctaStyle,
                hasDescriptiveText = descriptiveText != null,
                enabled = enabled,
                onClick = onIncrement,
            )
        } else {
            // Same snap-to-zero rule as KdsStepper: going below the minimum reports 0.
            val onDecrement = {
                quantity--
                if (minimumQuantity > quantity) {
                    quantity = 0
                }
                onQuantityChanged(quantity, KdsStepperAction.Decrement)
            }
            // Compares the caller's currentQuantity, so the trash icon appears only when the
            // caller reports exactly the minimum.
            if (ctaStyle?.isDestructive == true && currentQuantity == minimumQuantity) {
                // Display TrashCan for destructive style
                KdsButton(
                    onClick = onDecrement,
                    modifier = Modifier
                        .requiredWidthIn(min = componentSize.getHeight())
                        .semantics(mergeDescendants = false) {
                            //Add voice over description for screen reader
                            contentDescription =
                                "Decrease quantity"
                        },
                    leftIcon = painterResource(R.drawable.kds_icons_trash),
                    style = KdsButtonStyle.NEGATIVE_PROMINENT_BORDER,
                    size = componentSize,
                    enabled = enabled,
                )

            } else {
                // Display MinusSign for non-destructive style/or quantity is greater than minimum quantity
                val minusBtnEnabled = (ctaStyle != null || currentQuantity > minimumQuantity) && enabled
                KdsButton(
                    onClick = onDecrement,
                    modifier = Modifier
                        .requiredWidthIn(min = componentSize.getHeight())
                        .semantics(mergeDescendants = false) {
                            //Add voice over description for screen reader
                            contentDescription =
                                "Decrease quantity"
                        },
                    leftIcon = painterResource(R.drawable.kds_icons_minus),
                    style = KdsButtonStyle.NEUTRAL_PROMINENT_BORDER,
                    size = componentSize,
                    enabled = minusBtnEnabled,
                )
            }


            // Spacing matches KdsStepper: 4dp with a custom label, 2dp otherwise.
            Spacer(Modifier.width(if (quantityDisplayText != null) 4.dp else 2.dp))
            // Shows the caller's value unless a custom label is given, so the number changes only
            // after the caller updates currentQuantity.
            StepperText(
                quantityText = quantityDisplayText ?: currentQuantity.toString(),
                descriptiveText = descriptiveText,
            )
            Spacer(Modifier.width(if (quantityDisplayText != null) 4.dp else 2.dp))

            // Disable PlusButton when quantity is equal to maximum quantity
            val plusBtnEnabled = currentQuantity < maximumQuantity && enabled
            // No maximum check here either; plusBtnEnabled, computed from currentQuantity, keeps
            // the button disabled at the maximum.
            val onIncrement = {
                quantity++
                onQuantityChanged(quantity, KdsStepperAction.Increment)
            }
            KdsButton(
                onClick = onIncrement,
                modifier = Modifier
                    .requiredWidthIn(min = componentSize.getHeight())
                    .semantics(mergeDescendants = false) {
                        //Add voice over description for screen reader
                        contentDescription =
                            "Increase quantity"
                    },
                leftIcon = painterResource(R.drawable.kds_icons_plus),
                size = componentSize,
                enabled = plusBtnEnabled,
            )
        }

    }

}

/**
 * Stacks the quantity above the optional descriptive text, both centred horizontally.
 */
@Composable
private fun StepperText(quantityText: String, descriptiveText: String?) {
    // mergeDescendants with an empty block groups both texts into one accessibility node without
    // adding a description of its own.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        // Screen readers read the quantity and descriptive text as one element
        modifier = Modifier.semantics(mergeDescendants = true) {

        }
    ) {
        Text(
            text = quantityText,
            style = KdsTheme.typography.bodySmall,
        )
        // Skipped only for null; an empty string still adds a second, empty line.
        descriptiveText?.let {
            Text(
                text = it,
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyExtraSmall,
            )
        }
    }
}


/**
 * Default preview: StepperOnly with initial 0 and minimum 1, so it starts at 1 with the minus
 * button disabled.
 */
@Preview
@Composable
fun StepperPreview() {
    KdsTheme {
        KdsStepper(
            onQuantityChanged = { _, _ -> },
        )
    }
}
