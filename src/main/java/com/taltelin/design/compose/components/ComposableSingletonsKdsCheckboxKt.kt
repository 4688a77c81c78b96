/*
 * Holds one composable lambda that stacks sample checkboxes in a left-aligned column with 8dp
 * gaps. The samples cover checked and unchecked states, entries with and without labels, disabled
 * entries, and a custom label font and color taken from KdsTheme. Every change callback is an
 * empty lambda, so no change is reported anywhere.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

internal object ComposableSingletonsKdsCheckboxKt {
    internal val lambda_1: (@Composable () -> Unit) = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The two positional arguments are the initial checked state and the change callback,
            // matching the named initialChecked and onCheckedChange used further down; this entry
            // has no label.
            KdsCheckbox(false, {})
            KdsCheckbox(true, {}, label = "Label On")
            KdsCheckbox(false, {}, label = "Label Off")
            KdsCheckbox(true, {}, label = "Disabled On", enabled = false)
            KdsCheckbox(false, {}, label = "Disabled Off", enabled = false)
            KdsCheckbox(true, {}, label = "Test wrapping label")
            KdsCheckbox(
                initialChecked = true,
                onCheckedChange = {},
                label = "Test label font size",
                labelFont = KdsTheme.typography.headerLarge
            )
            KdsCheckbox(
                initialChecked = true,
                onCheckedChange = {},
                label = "Test label font color",
                labelColor = KdsTheme.colors.accentMoreProminent
            )
        }
    }
}
