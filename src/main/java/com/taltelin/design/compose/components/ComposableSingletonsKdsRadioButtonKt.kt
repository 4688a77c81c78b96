/*
 * Holds three composable lambdas that show radio buttons for the names Emma, Evan and Evelyn.
 * lambda_2 builds a KdsRadioGroup that starts on the first name and draws each option through
 * lambda_1, which forwards its four arguments to RadioButtonPreview. lambda_3 lays out standalone
 * KdsRadioButton entries in a column instead.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsKdsRadioButtonKt {
    /**
     * This signature has to fit the radioButton parameter of KdsRadioGroup, because lambda_2
     * passes it there.
     */
    internal val lambda_1: @Composable (
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        enabled: Boolean
    ) -> Unit = { label, selected, onClick, enabled ->
        RadioButtonPreview(
            label = label,
            selected = selected,
            onClick = onClick,
            enabled = enabled
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        val values = listOf("Emma", "Evan", "Evelyn")
        KdsRadioGroup(
            initialValue = values[0],
            values = values,
            onSelect = {},
            modifier = Modifier.padding(8.dp),
            radioButton = lambda_1
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        val values = listOf("Emma", "Evan", "Evelyn")
        val selected = values[0]
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // selected is fixed to the first name and onClick does nothing, so only Emma shows as
            // selected and clicking cannot move the selection.
            values.forEach { value ->
                KdsRadioButton(
                    selected = value == selected,
                    onClick = {},
                    modifier = Modifier.padding(horizontal = 16.dp),
                    label = value
                )
            }
        }
    }
}
