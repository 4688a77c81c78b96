/*
 * Draws a thin horizontal rule in the theme's subtle neutral color to separate sections of receipt
 * content.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun ContentDivider() {
    val neutralMoreSubtle = KdsTheme.colors.neutralMoreSubtle
    // One padding value applies 16dp on all four sides, insetting the line and spacing it from
    // neighbors.
    Divider(
        modifier = Modifier.padding(16.dp),
        color = neutralMoreSubtle
    )
}
