/*
 * Draws an inline message: a bordered, filled row whose colors all come from a KdsMessageStyle.
 * The first KdsInlineMessage overload only renames its parameters and forwards them to the second,
 * which does the layout. The second picks a corner shape from the position, then places an
 * optional state icon, the label with an optional clickable link text under it, and an optional
 * dismiss button. The preview renders every style entry with no state and with each of the four
 * states.
 */
package com.taltelin.design.compose.components.message

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.R
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.KdsMessagePosition

/** The inline message in the form most screens and the samples call it. */
@Composable
fun KdsInlineMessage(
    message: String,
    modifier: Modifier = Modifier,
    style: KdsMessageStyle = KdsMessageStyle.NON_INTERACTIVE_ACCENT_SUBTLE_FILL,
    state: ValidationMessageState? = null,
    isDismissible: Boolean = false,
    linkTo: String? = null,
    link: () -> Unit = {},
    messagePosition: KdsMessagePosition = KdsMessagePosition.DEFAULT,
    onDismiss: () -> Unit = {},
) = KdsInlineMessage(
    label = message,
    modifier = modifier,
    linkDisplay = linkTo,
    onLinkClicked = link,
    style = style,
    state = state,
    dismissible = isDismissible,
    position = messagePosition,
    onDismissClicked = onDismiss,
)

/**
 * Core overload that builds the message; passing null for state or linkDisplay, or false for
 * dismissible, leaves that element out of the row.
 */
@Composable
fun KdsInlineMessage(
    label: String,
    modifier: Modifier = Modifier,
    linkDisplay: String? = null,
    onLinkClicked: () -> Unit = {},
    style: KdsMessageStyle = KdsMessageStyle.NON_INTERACTIVE_ACCENT_SUBTLE_FILL,
    state: ValidationMessageState? = null,
    dismissible: Boolean = false,
    position: KdsMessagePosition = KdsMessagePosition.DEFAULT,
    onDismissClicked: () -> Unit = {},
) {
    // This one size is used for both the leading icon and the dismiss button, so the two stay the
    // same size.
    val iconSize = dimensionResource(R.dimen.kds_size_image_icon_utility_small)
    // The same shape goes to both border and background, so the fill follows the same corners as
    // the outline.
    val messageShape = getShape(position)

    // Border and background come before padding in the chain, so they cover the padded area and
    // the 8dp by 4dp inset sits inside the outline.
    Row(
        modifier =
        modifier
            .border(width = 1.dp, color = style.borderColor, shape = messageShape)
            .background(color = style.backgroundColor, shape = messageShape)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // When state is null no icon is drawn, and the text column becomes the first child at the
        // start edge.
        state?.let {
            Icon(
                painter = state.icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = style.foregroundColor
            )
        }
        // weight(1f) gives the text column all the width the icon and button leave, which pushes
        // the dismiss button to the end. The column centers itself vertically, while the icon and
        // button keep the Row's Top alignment.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = style.foregroundColor,
                style = KdsTheme.typography.bodySmall
            )
            // The link line appears only when linkDisplay is non-null, and only this text, not the
            // whole message, responds to clicks.
            linkDisplay?.let {
                Text(
                    text = it,
                    modifier = Modifier.clickable(onClick = onLinkClicked),
                    color = style.foregroundColor,
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline,
                    style = KdsTheme.typography.bodySmall
                )
            }
        }
        // The close button uses the style's own dismissButtonStyle, so its look changes with the
        // message style.
        if (dismissible) {
            KdsButton(
                onClick = onDismissClicked,
                modifier = Modifier.size(iconSize),
                icon = painterResource(R.drawable.kds_icons_close),
                style = style.dismissButtonStyle
            )
        }
    }
}

/**
 * The corner rule lets stacked messages read as one block. A TOP, then BODY, then BOTTOM sequence
 * has 4dp corners only at its outer top and bottom, with square joins between. DEFAULT rounds all
 * four corners.
 */
@Composable
private fun getShape(position: KdsMessagePosition) =
    when (position) {
        KdsMessagePosition.DEFAULT -> RoundedCornerShape(4.dp)
        KdsMessagePosition.TOP -> RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
        KdsMessagePosition.BODY -> RectangleShape
        KdsMessagePosition.BOTTOM -> RoundedCornerShape(bottomStart = 4.dp, bottomEnd = 4.dp)
    }

/**
 * The getter is composable because painterResource can only be called during composition. The when
 * has no else branch, so each ValidationMessageState entry must map to a drawable.
 */
private val ValidationMessageState.icon: Painter
    @Composable get() =
        painterResource(
            when (this) {
                ValidationMessageState.INFO -> R.drawable.kds_icons_info
                ValidationMessageState.SUCCESS -> R.drawable.kds_icons_success
                ValidationMessageState.ERROR -> R.drawable.kds_icons_error
                ValidationMessageState.ALERT -> R.drawable.kds_icons_warning
            }
        )

@Preview
@Composable
private fun KdsInlineMessageTypesPreview() {
    KdsTheme {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // For each style this draws five messages: one with no state and no dismiss button,
            // then INFO, SUCCESS, ERROR and ALERT, each with a dismiss button.
            KdsMessageStyle.entries.forEach { messageStyle ->
                KdsInlineMessage(
                    linkDisplay = "CLICK ME",
                    position = KdsMessagePosition.DEFAULT,
                    label = "Unstyled message based on parent",
                    state = null,
                    dismissible = false,
                    style = messageStyle
                )
                KdsInlineMessage(
                    label = "Info",
                    linkDisplay = "CLICK ME",
                    style = messageStyle,
                    dismissible = true,
                    state = ValidationMessageState.INFO
                )
                KdsInlineMessage(
                    label = "This is a message",
                    linkDisplay = "CLICK ME",
                    style = messageStyle,
                    dismissible = true,
                    state = ValidationMessageState.SUCCESS
                )
                KdsInlineMessage(
                    label = "This is a message",
                    linkDisplay = "CLICK ME",
                    style = messageStyle,
                    dismissible = true,
                    state = ValidationMessageState.ERROR
                )
                KdsInlineMessage(
                    label = "This is a message",
                    linkDisplay = "CLICK ME",
                    style = messageStyle,
                    dismissible = true,
                    state = ValidationMessageState.ALERT
                )
            }
        }
    }
}
