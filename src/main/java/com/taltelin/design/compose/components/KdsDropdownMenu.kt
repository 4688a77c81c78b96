package com.taltelin.design.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorQuaternary
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Creates a dropdown selector menu.
 *
 * The dropdown menu component allows users to select from a list of items with support for
 * disabled states, error styling, and customizable display names.
 *
 * @param items The list of items to display in the dropdown menu
 * @param modifier Compose modifier for styling the menu container
 * @param dropDownModifier Compose modifier for styling the dropdown menu itself
 * @param enabled Whether the dropdown menu is interactive (default: true)
 * @param error Whether to show error styling on the border
 * @param errorMessage Optional error message displayed below the dropdown when not null
 * @param hint Optional hint text displayed when no item is selected
 * @param currentItem The currently selected item, null if none selected
 * @param getDisplayName Function to convert items to display strings (default: toString())
 * @param componentSize The size variant of the dropdown menu
 * @param onItemSelected Callback invoked when user selects an item
 */
@Composable
fun <T> KdsDropdownMenu(
    items: List<T>,
    currentItem: T?,
    modifier: Modifier = Modifier,
    dropDownModifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
    errorMessage: String? = null,
    getDisplayName: (T) -> String = { it.toString() },
    hint: String? = null,
    componentSize: ComponentSize = ComponentSize.STANDARD,
    onItemSelected: (T) -> Unit,
) {
    val isOpen = remember { mutableStateOf(false) }
    // Seeded from currentItem, and seeded again whenever currentItem changes. In between, a pick
    // made in this menu changes the shown selection.
    val selectedItem = remember(currentItem) { mutableStateOf<T?>(currentItem) }
    // Holds the width in pixels. It stays 0 until the first layout pass, so the menu gets a zero
    // width until the row has been measured.
    var dropdownMenuWidth by remember {
        mutableStateOf(0)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = modifier
                .height(getDropdownMenuHeight(componentSize))
                .border(
                    width = 1.dp,
                    color = when (error) {
                        true -> KdsTheme.colors.negativeLessProminent
                        else -> KdsTheme.colors.textColorPrimary
                    },
                    shape = RoundedCornerShape(4.dp),
                )
                .clickable(
                    enabled = enabled,
                    onClickLabel = hint,
                ) {
                    // A tap toggles the menu, so tapping the field again closes an open menu. When
                    // enabled is false, the field ignores taps.
                    isOpen.value = !isOpen.value
                },
            contentAlignment = Alignment.Center,
        ) {
            // Falls back to the hint when nothing is selected. If the hint is also null, the field
            // shows no text.
            val displayText = selectedItem.value?.let { getDisplayName(it) } ?: hint.orEmpty()

            // Measures this Row rather than the outer Box. The pixel width is converted to dp with
            // the current density when it is handed to the DropdownMenu.
            Row(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    // This value is used to assign to the DropDown the same width
                    dropdownMenuWidth = coordinates.size.width
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,

            ) {
                // Leaves a 12dp inset before the text and an 8dp inset after the chevron.
                Spacer(modifier = Modifier.width(12.dp))
                // Dropdown text
                Text(
                    text = displayText,
                    color = when (selectedItem.value) {
                        // Text with no selection is drawn in the hint color. Once an item is
                        // picked, it uses the primary color.
                        null -> KdsTheme.colors.textColorQuaternary
                        else -> KdsTheme.colors.textColorPrimary
                    },
                    modifier = Modifier.weight(1f),
                    style = KdsTheme.typography.bodyLarge,
                )

                Icon(
                    painter = painterResource(R.drawable.kds_icons_chevron_down),
                    null,
                    modifier = Modifier.size(dimensionResource(R.dimen.kds_size_image_icon_utility_medium)),
                    tint = KdsTheme.colors.accentLessProminent,
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            // Placing the menu inside the Box anchors the popup to the field, and the measured
            // width lines the popup up with the field's width.
            DropdownMenu(
                expanded = isOpen.value,
                onDismissRequest = { isOpen.value = false },
                modifier = dropDownModifier.width(
                    with(LocalDensity.current) { dropdownMenuWidth.toDp() },
                ),
            ) {
                // An empty list still opens a menu, but it has no entries.
                items.forEach { item ->
                    DropdownMenuItem(
                        onClick = {
                            isOpen.value = false
                            selectedItem.value = item
                            onItemSelected(item)
                        },
                    ) {
                        Text(
                            text = getDisplayName(item),
                            style = KdsTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        }

        // The message is shown whenever it is non-null, whatever the error flag says. The second
        // preview shows a message under a field without the error border.
        errorMessage?.let {
            Spacer(modifier = Modifier.height(2.dp))

            KdsInlineMessage(
                label = it,
                modifier = Modifier.fillMaxWidth(),
                style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                state = ValidationMessageState.ERROR,
            )
        }
    }
}

@Composable
private fun getDropdownMenuHeight(componentSize: ComponentSize): Dp {
    // Only COMPACT gets the compact height; every other size uses the standard height.
    return when (componentSize) {
        ComponentSize.COMPACT -> dimensionResource(id = R.dimen.kds_size_control_field_compact_height)
        else -> dimensionResource(id = R.dimen.kds_size_control_field_standard_height)
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember", "MagicNumber", "TrailingCommaOnDeclarationSite")
fun KdsDropdownMenuPreview() {
    KdsTheme {
        val listOfItems = listOf("Item 1", "Item 2", "Item 3")
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Standard size:")
            KdsDropdownMenu(
                items = listOfItems,
                currentItem = null,
                onItemSelected = {},
                errorMessage = "Error message",
                error = true,
            )
            KdsDropdownMenu(
                items = listOfItems,
                currentItem = null,
                componentSize = ComponentSize.STANDARD,
                onItemSelected = {},
                errorMessage = "Error message",
            )
            Text("Compact size:")
            KdsDropdownMenu(
                items = listOfItems,
                currentItem = null,
                componentSize = ComponentSize.COMPACT,
                onItemSelected = {},
                errorMessage = "Error message",
                error = true,
            )
            KdsDropdownMenu(
                items = listOfItems,
                currentItem = null,
                componentSize = ComponentSize.COMPACT,
                onItemSelected = {},
                errorMessage = "Error message",
            )
        }
    }
}
