/*
 * Draws a themed radio button with an optional text label, a vertical group of them driven by a
 * selected string, and the default colors they use. KdsRadioGroup shows an optional header, then
 * one row per item, marks the item equal to selected, and turns a tap into onClick(item). A caller
 * may supply its own row composable; otherwise each row is a KdsRadioButton, whose colors come
 * from getRadioButtonColors on the current KdsTheme colors.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorQuaternary
import com.taltelin.design.compose.theme.KdsColors
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.extensions.getDisabledOpacity
import kotlin.jvm.JvmName

/**
 * Taps on the whole row and taps on the indicator both lead to onClick. A null onClick leaves the
 * row clickable with no effect and passes null on to the RadioButton.
 */
@Composable
fun KdsRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    indicatorModifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = KdsTheme.colors.getRadioButtonColors(),
    labelPadding: Dp = 4.dp,
    labelStyle: TextStyle = KdsTheme.typography.bodyMedium,
) {
    Row(
        modifier = modifier.clickable {
            // The row's clickable modifier is not itself disabled, so this check is what keeps
            // onClick from firing when enabled is false.
            if (enabled) {
                onClick?.invoke()
            }
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = labelPadding),
    ) {
        // Only the indicator uses the caller's interactionSource and colors; the row's clickable
        // modifier gets neither.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = indicatorModifier,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = colors,
        )
        // Both null and "" skip the Text, so no labelPadding gap is added, because spacedBy only
        // spaces existing children.
        if (!label.isNullOrEmpty()) {
            // A disabled label changes to the quaternary text color instead of taking an alpha
            // like the indicator.
            val textColor = if (enabled) {
                KdsTheme.colors.textColorPrimary
            } else {
                KdsTheme.colors.textColorQuaternary
            }
            Text(
                text = label,
                color = textColor,
                style = labelStyle,
            )
        }
    }
}

@Composable
fun KdsRadioGroup(
    selected: String,
    items: Iterable<String>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    enabled: Boolean = true,
    header: String? = null,
    customRadioButton: (@Composable (String, Boolean, () -> Unit, Boolean) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only null hides the header; an empty string still adds an 8.dp padded Text.
        header?.let {
            Text(
                text = header,
                modifier = Modifier.padding(8.dp),
                style = KdsTheme.typography.headerMedium,
            )
        }
        // Selection uses string equality, so duplicate items that match selected all show as
        // selected, and a selected value that matches no item leaves every row unselected.
        items.forEach { item ->
            val isSelected = item == selected
            // invoke returns Unit, which is never null, so run executes only when
            // customRadioButton is null. rowModifier reaches only the default row and is not
            // passed to a custom row.
            customRadioButton?.invoke(item, isSelected, { onClick(item) }, enabled) ?: run {
                KdsRadioButton(
                    selected = isSelected,
                    onClick = {
                        onClick(item)
                    },
                    modifier = rowModifier,
                    label = item,
                    enabled = enabled,
                )
            }
        }
    }
}

/**
 * Unselected and disabled colors both derive from textColorPrimary. The disabled color scales its
 * alpha by the context's disabled opacity, which is why this must be read inside composition.
 */
@Composable
@JvmName("getRadioButtonColors")
fun KdsColors.getRadioButtonColors(): RadioButtonColors = RadioButtonDefaults.colors(
    selectedColor = accentLessProminent,
    unselectedColor = textColorPrimary,
    disabledColor = textColorPrimary.copy(alpha = LocalContext.current.getDisabledOpacity()),
)

@Composable
private fun RadioButtonPreview(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    KdsRadioButton(
        selected = selected,
        onClick = onClick,
        label = label,
        enabled = enabled,
    )
}

/**
 * Shows a headed two-item group where "favorite" is selected and taps do nothing.
 */
@Composable
private fun RadioGroupPreview() {
    KdsTheme {
        KdsRadioGroup(
            selected = "favorite",
            items = listOf("favorite", "not favorite"),
            enabled = true,
            header = "Select a favorite",
            onClick = { },
            customRadioButton = null,
        )
    }
}

/**
 * Stacks selected, unselected and disabled buttons so their color states can be compared.
 */
@Composable
private fun RadioButtonPreview() {
    KdsTheme {
        Column {
            RadioButtonPreview(
                label = "Selected",
                selected = true,
                onClick = { },
                enabled = true,
            )
            RadioButtonPreview(
                label = "Not selected",
                selected = false,
                onClick = { },
                enabled = true,
            )
            RadioButtonPreview(
                label = "Disabled",
                selected = false,
                onClick = { },
                enabled = false,
            )
        }
    }
}
