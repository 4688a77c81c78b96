package com.taltelin.mobile.purchasehistory.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

@Composable
private fun SegmentedProgressBarPreview() {
    KdsTheme {
        // Renders a 20 dp black bar inside KdsTheme so the preview picks up the app theme.
        Box(
            modifier = Modifier
                .height(20.dp)
                .background(color = Color.Black),
        ) {
        }
    }
}
