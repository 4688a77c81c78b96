/*
 * Lays a tag out as one Row whose modifiers apply border, background and padding in that order,
 * with the icon and text inside. One flag, compact, sets the padding, the icon size and the text
 * style together.
 */
package com.taltelin.design.compose.components.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.theme.KdsTheme

/**
 * A small label in a [style]: its border, its fill (fill styles only) and its text colour, with an
 * optional [leadingImage] tinted like the text. COMPACT tags use the smaller text and padding.
 */
@Composable
fun KdsTag(
    text: String,
    modifier: Modifier = Modifier,
    style: KdsTagStyle = KdsTagStyle.NEUTRAL_SUBTLE_FILL,
    leadingImage: Painter? = null,
    size: ComponentSize = ComponentSize.STANDARD,
) {
    // Border and background share this shape, so the fill keeps to the border's 4dp corners.
    val shape = RoundedCornerShape(4.dp)
    // Only COMPACT counts as small. Every other ComponentSize, not just STANDARD, gets the larger
    // padding, icon and text.
    val compact = size == ComponentSize.COMPACT
    // Border and background come before padding, so the padding sits inside the border and the
    // fill covers it. Compact gives 4dp by 2dp of padding; any other size gives 8dp by 4dp.
    Row(
        modifier = modifier
            .border(1.dp, style.borderColor, shape)
            .background(if (style.showBackgroundColor) style.backgroundColor else Color.Transparent, shape)
            .padding(horizontal = if (compact) 4.dp else 8.dp, vertical = if (compact) 2.dp else 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no image nothing is emitted, so spacedBy adds no gap and the text starts right at
        // the padding.
        leadingImage?.let {
            // A null contentDescription leaves the icon out of accessibility, and the text alone
            // carries the meaning. The icon is 12dp when compact, else 16dp.
            Icon(painter = it, contentDescription = null, tint = style.foregroundColor, modifier = Modifier.size(if (compact) 12.dp else 16.dp))
        }
        // Compact tags use bodyExtraSmall and others use bodySmall. With KdsTypography's defaults
        // that is 12sp on 16sp lines versus 14sp on 20sp.
        Text(
            text = text,
            color = style.foregroundColor,
            style = if (compact) KdsTheme.typography.bodyExtraSmall else KdsTheme.typography.bodySmall,
        )
    }
}
