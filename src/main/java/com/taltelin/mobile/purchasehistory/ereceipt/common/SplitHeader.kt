package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.taltelin.design.compose.theme.KdsTheme

/** A section's heading: [leftText] at the start and [rightText] at the end, both bold. */
@Composable
fun SplitHeader(leftText: String, rightText: String) {
    SplitText(label = leftText, value = rightText, style = KdsTheme.typography.headerMedium, fontWeight = FontWeight.Bold)
}
