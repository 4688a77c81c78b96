/*
 * Holds one composable lambda that renders four sample dropdown menus over the same five country
 * strings, stacked in a left-aligned column with 8dp gaps. The samples differ by passing a
 * preselected item or null, adding a label, and using compact sizing. Every selection callback is
 * empty.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize

internal object ComposableSingletonsKdsDropdownMenuKt {
    internal val lambda_1: (@Composable () -> Unit) = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val countries = listOf("Canada", "America", "Mexico", "Spain", "Australia")
            // The second argument is the preselected item, here "Canada" at index 0, and
            // String::toString gives each item its display text unchanged.
            KdsDropdownMenu(
                countries,
                countries[0],
                itemToString = String::toString,
                onSelectItem = {}
            )
            KdsDropdownMenu(countries, null, itemToString = String::toString, onSelectItem = {})
            KdsDropdownMenu(
                countries,
                null,
                itemToString = String::toString,
                label = "Select a Country",
                onSelectItem = {}
            )
            KdsDropdownMenu(
                countries,
                null,
                itemToString = String::toString,
                componentSize = ComponentSize.COMPACT,
                onSelectItem = {}
            )
        }
    }
}
