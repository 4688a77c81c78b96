/*
 * Draws design-system buttons on top of Material's Button. Two overloads, one for a string
 * resource and one for an icon, forward to a single full composable. That composable derives its
 * minimum height, square width, corner radius and icon size from ComponentSize through the
 * extension lookups below. A remembered interaction source reports the pressed state, which feeds
 * the style's colors and border on each recomposition. A private preview lays out button styles in
 * a three-column grid, twelve per page, with the page chosen by the preview parameter.
 */
package com.taltelin.design.compose.components.button

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.extensions.getElevatedBackground0dp
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Resolves the string resource during composition and delegates with no icons, so the result is
 * always a text-only button.
 */
@Composable
fun KdsButton(
    @StringRes textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: KdsButtonStyle = KdsButtonStyle.ACCENT_PROMINENT_FILL,
    size: ComponentSize = ComponentSize.STANDARD
) {
    KdsButton(
        text = stringResource(id = textRes),
        onClick = onClick,
        modifier = modifier,
        style = style,
        size = size
    )
}

/**
 * Passes the painter as leftIcon and leaves text null, so the full overload draws a square button
 * with no horizontal padding.
 */
@Composable
fun KdsButton(
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: KdsButtonStyle = KdsButtonStyle.ACCENT_PROMINENT_FILL,
    size: ComponentSize = ComponentSize.STANDARD
) {
    KdsButton(
        leftIcon = icon,
        onClick = onClick,
        modifier = modifier,
        style = style,
        size = size
    )
}

/**
 * With text, leftIcon and trailingIcon all null, this renders an empty square button.
 */
@Composable
fun KdsButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    leftIcon: Painter? = null,
    trailingIcon: Painter? = null,
    style: KdsButtonStyle = KdsButtonStyle.ACCENT_PROMINENT_FILL,
    size: ComponentSize = ComponentSize.STANDARD,
    enabled: Boolean = true,
    horizontalContentPadding: Dp = 16.dp
) {
    // Icon-only buttons are as wide as they are tall.
    val sizeModifier = modifier
        .heightIn(min = size.getHeight())
        .then(
            if (text == null) {
                // The width is fixed to the minimum height, so icon-only buttons are square. For
                // example, COMPACT uses the compact height dimension for both sides. Height is
                // only a minimum, so tall content can still grow it.
                Modifier.width(size.getHeight())
            } else {
                Modifier
            }
        )
    // Icon-only buttons get zero horizontal padding so the icon centers in the square. Text
    // buttons get horizontalContentPadding on each side, 16dp by default.
    val contentPadding = PaddingValues(
        horizontal = if (text == null) {
            0.dp
        } else {
            horizontalContentPadding
        }
    )
    // remember keeps the same source across recompositions. Button emits its presses into this
    // source, so isPressed follows them. A fresh source on every recomposition would drop the
    // pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val cornerShape = RoundedCornerShape(size.getCornerRadius())
    // Colors are rebuilt whenever isPressed changes, so pressed styling comes from style and
    // not from Material's ripple alone.
    val containerColors = style.buttonColors(isPressed)

    // All three elevations are 0dp, so the button stays flat when idle, pressed or disabled. The
    // border and colors depend on enabled and isPressed.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = sizeModifier,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = cornerShape,
        border = style.border(enabled, isPressed),
        colors = containerColors,
        contentPadding = contentPadding,
        content = {
            leftIcon?.run {
                // Button's content runs in a RowScope, which allows align(CenterVertically). The
                // icons pass a null contentDescription.
                Icon(
                    painter = this,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(size.getIconSize()),
                    contentDescription = null
                )
            }
            if (leftIcon != null && text != null) {
                // The gap appears only when both an icon and text are present. An icon without
                // text gets no gap.
                Spacer(modifier = Modifier.width(8.dp))
            }
            text?.run {
                Text(
                    text = this,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
            if (trailingIcon != null && text != null) {
                // Mirrors the leading spacer: the 8dp gap is added only when text sits before the
                // trailing icon.
                Spacer(modifier = Modifier.width(8.dp))
            }
            trailingIcon?.run {
                Icon(
                    painter = this,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(size.getIconSize()),
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Every size other than COMPACT falls through to the standard height. The same COMPACT-or-else
 * rule applies to the corner radius and icon size below.
 */
@Composable
fun ComponentSize.getHeight() = when (this) {
    ComponentSize.COMPACT -> dimensionResource(id = R.dimen.kds_size_control_button_compact_height)
    else -> dimensionResource(id = R.dimen.kds_size_control_button_standard_height)
}

@Composable
fun ComponentSize.getCornerRadius() = when (this) {
    ComponentSize.COMPACT -> dimensionResource(id = R.dimen.kds_radius_control_button_compact)
    else -> dimensionResource(id = R.dimen.kds_radius_control_button)
}

@Composable
fun ComponentSize.getIconSize() = when (this) {
    ComponentSize.COMPACT -> dimensionResource(id = R.dimen.kds_size_image_icon_inline_medium)
    else -> dimensionResource(id = R.dimen.kds_size_image_icon_inline_large)
}

/**
 * The preview parameter is a pair: the name decides the background, and the number selects which
 * block of twelve styles is shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun KdsButtonPreviewStyles(
    @PreviewParameter(StylePreviewParameterProvider::class)
    style: Pair<String, Int>
) {
    KdsTheme {
        // Each page shows twelve styles. The style index is previewIndex + style.second * 12, so
        // style.second = 1 shows entries 12 to 23 of KdsButtonStyle.values(). That sum must stay
        // below values().size for every cell.
        val previewCount = 12
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.background(
                if (style.first.startsWith("Inverse")) {
                    // A name starting with "Inverse" gets the most prominent neutral as
                    // background. Any other name gets the elevated 0dp background.
                    KdsTheme.colors.neutralMostProminent
                } else {
                    KdsTheme.colors.getElevatedBackground0dp()
                }
            )
        ) {
            items(previewCount) { previewIndex ->
                Column(
                    Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    KdsButton(
                        onClick = { },
                        text = "Label",
                        leftIcon = painterResource(id = R.drawable.kds_icons_healthcare_services),
                        style = KdsButtonStyle.values()[previewIndex + style.second * previewCount]
                    )
                    // The caption under each button is the lowercased enum name for the same
                    // computed index.
                    Text(
                        text = KdsButtonStyle.values()[previewIndex + style.second * previewCount].toString()
                            .lowercase(),
                        modifier = Modifier.padding(
                            horizontal = 0.dp,
                            vertical = 4.dp
                        ),
                        style = KdsTheme.typography.bodyExtraSmall.copy(fontSize = 8.sp),
                    )
                }
            }
        }
    }
}
