/*
 * Draws a drawable resource as an icon in the given tint, sized and placed by the caller's
 * modifier.
 */
package com.taltelin.mobile.compose

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A decorative icon from [iconId], tinted [tint]. */
@Composable
fun KdsIcon(@DrawableRes iconId: Int, tint: Color, modifier: Modifier = Modifier) {
    // A null content description keeps screen readers from announcing the icon.
    Icon(painter = painterResource(iconId), contentDescription = null, modifier = modifier, tint = tint)
}
