package com.taltelin.design.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.getIconSize
import com.taltelin.design.compose.extensions.getIconTintColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

/** How a KDS icon is tinted: the primary icon colour, or a colour of the caller's. */
sealed class KdsIconTint {
    object Primary : KdsIconTint()

    data class Custom(val color: Color) : KdsIconTint()
}

/** An icon at the KDS icon size for [size], tinted by [tint]. */
@Composable
fun KdsIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    size: ComponentSize = ComponentSize.STANDARD,
    tint: KdsIconTint = KdsIconTint.Primary,
    contentDescription: String? = null,
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.size(size.getIconSize()),
        tint = when (tint) {
            KdsIconTint.Primary -> KdsTheme.colors.getIconTintColorPrimary()
            is KdsIconTint.Custom -> tint.color
        },
    )
}
