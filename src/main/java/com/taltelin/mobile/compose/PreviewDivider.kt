/*
 * Draws a 1dp horizontal divider in the theme's subtle neutral color, with equal space above and
 * below it. The default padding of 4dp gives a total height of 9dp.
 */
package com.taltelin.mobile.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun PreviewDivider(padding: Dp = 4.dp) {
    Spacer(modifier = Modifier.height(padding))
    Divider(
        modifier = Modifier.height(1.dp),
        color = KdsTheme.colors.neutralMoreSubtle
    )
    Spacer(modifier = Modifier.height(padding))
}
