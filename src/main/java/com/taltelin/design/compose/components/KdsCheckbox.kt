package com.taltelin.design.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.extensions.getDefaultOpacity
import com.taltelin.design.extensions.getDisabledOpacity

/**
 * Displays a checkbox with a label
 * @param checked indicates checked state
 * @param modifier optional modifiers
 * @param labelTextStyle a text style used for the label text
 * @param labelTextColor a color used for the label text
 * @param label an optional string to label the checkbox
 * @param colors defaults to [KdsCheckboxColorPrimary]
 * @param enabled defaults to true, indicates an enabled UI
 * @param onCheckedChange indicates the checked change flag
 */
@Composable
public fun KdsCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelTextStyle: TextStyle = LocalTextStyle.current,
    labelTextColor: Color = LocalContentColor.current,
    colors: CheckboxColors = KdsCheckboxColorPrimary(getAppBackground(KdsTheme.colors)),
    enabled: Boolean = true,
) {
    // The opacity is applied to the whole row, so the label dims along with the box when disabled.
    val opacity = if (enabled) LocalContext.current.getDefaultOpacity() else LocalContext.current.getDisabledOpacity()
    Row(
        Modifier.then(modifier)
            .clickable(onClick = {
                if (enabled) {
                    // Row taps flip the current state. Nothing happens when disabled or when the
                    // callback is null, and the parent must feed the new value back through
                    // checked.
                    onCheckedChange?.invoke(!checked)
                }
            })
            .alpha(opacity),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same callback goes to the box, so a tap on the box itself reports the change
        // directly instead of through the row.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = colors
        )
        // The 8dp gap is added only with a label, so an unlabeled box has no trailing space.
        if (label != null) {
            Spacer(Modifier.width(8.dp))
            Text(
                text = label,
                color = labelTextColor,
                style = labelTextStyle
            )
        }
    }
}

@Preview(name = "Checkbox")
/**
 * Displays preview content
 * Checkbox
 * KdsTruck2
 * Checked
 */
@Composable
private fun KdsCheckboxPreview() {
    // The theme wrapper is needed because the default colors read KdsTheme.colors.
    KdsTheme {
        KdsCheckbox(
            checked = true,
            onCheckedChange = { },
            label = "KdsTruck2"
        )
    }
}
