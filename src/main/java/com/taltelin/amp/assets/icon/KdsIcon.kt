/*
 * Draws a design-system icon chosen by name. The name is turned into a drawable resource id by
 * parseAmpKdsIconName using the current Context, then painted at a square size.
 */
package com.taltelin.amp.assets.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.taltelin.amp.extensions.parseAmpKdsIconName

@Composable
public fun KdsIcon(
    modifier: Modifier = Modifier,
    kdsIconName: String?,
    contentDescription: String?,
    size: Dp,
) {
    // A null kdsIconName, or a null result from the lookup, makes the composable return early and
    // draw nothing.
    val iconRes = kdsIconName?.let { it.parseAmpKdsIconName(LocalContext.current) } ?: return
    // size() sets both width and height to the given Dp, after any modifiers the caller passed.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier.size(size),
    )
}
