/*
 * Draws a toggleable tag: a bordered card holding an optional plus or close icon and a text label.
 * Its colors and icon follow a boolean state that the caller owns. Tapping an enabled tag flips
 * that state and then calls onClick. A disabled tag fades its content to 40% and leaves the state
 * alone, but it still calls onClick. The two previews show an unselected tag with and without
 * icons.
 */
package com.taltelin.mobile.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.R

@Composable
fun SelectableKdsTag(
    textTestTag: String = "",
    displayString: String,
    selected: MutableState<Boolean>,
    enabled: Boolean = true,
    containsIcons: Boolean = true,
    textStyle: TextStyle = KdsTheme.typography.bodyExtraSmall,
    onClick: () -> Unit = {}
) {
    // The brand fill needs both selected and enabled, so a selected but disabled tag keeps the app
    // background while its border still turns brand-colored.
    val backgroundColor = when {
        selected.value && enabled -> KdsTheme.colors.brandLessProminent
        else -> KdsTheme.colors.appBackground
    }
    val borderColor =
        if (selected.value) KdsTheme.colors.brandLessProminent else KdsTheme.colors.textColorPrimary
    // The icon and the text share this color, and it switches to the inverse primary color
    // whenever the tag is selected, whether or not it is enabled.
    val textColor =
        if (selected.value) KdsTheme.colors.textColorPrimaryInverse else KdsTheme.colors.textColorPrimary

    // Dims the tag content when it is disabled
    val rowModifier = if (enabled) {
        Modifier.alpha(1f)
    } else {
        Modifier.alpha(.4f)
    }

    // Padding comes before clickable, so the 4dp margin around the card lies outside the touch
    // area.
    val modifier = Modifier
        .padding(4.dp)
        .clickable {
            // The state is flipped before onClick runs, so the callback already sees the new
            // value. When the tag is disabled the tap is still taken and onClick still fires.
            if (enabled) {
                selected.value = !selected.value
            }
            onClick()
        }

    Card(
        modifier = modifier,
        backgroundColor = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        // The alpha is applied to the row, not the card, so only the icon and text fade while the
        // card fill and border stay fully opaque.
        Row(
            modifier = rowModifier.then(
                Modifier
                    .height(30.dp)
                    .padding(start = 4.dp, end = 8.dp)
                    .fillMaxHeight(),
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A selected tag shows a close icon and an unselected one shows a plus; the
            // accessibility description follows the same state.
            if (containsIcons) {
                val icon = when {
                    selected.value -> painterResource(R.drawable.kds_icons_close)
                    else -> painterResource(R.drawable.kds_icons_plus)
                }
                val contentDescription = if (selected.value) "Unselect" else "Select"
                Icon(
                    painter = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(18.dp),
                    tint = textColor
                )
            }
            // This spacer stays even without icons, so the text then starts 8dp in: the row's 4dp
            // start padding plus this 4dp.
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = displayString,
                modifier = Modifier.testTag(textTestTag),
                textAlign = TextAlign.Center,
                style = textStyle,
                color = textColor
            )
        }
    }
}

@ThemePreviews
@Composable
fun SelectableKdsTagPreview() {
    // remember keeps the preview's state across recompositions, so a tap in an interactive preview
    // toggles it.
    KdsTheme() { com.taltelin.mobile.compose.SelectableKdsTag(displayString = "Nonviable", selected = remember { mutableStateOf(false) })}
}

@ThemePreviews
@Composable
fun SelectableKdsTagPreviewSansIcons() {
    KdsTheme() { com.taltelin.mobile.compose.SelectableKdsTag(displayString = "Nonviable", selected = remember { mutableStateOf(false) }, containsIcons = false)}
}
