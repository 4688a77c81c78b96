package com.taltelin.design.compose.components.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/** Previews an input on a plain background, in light and dark. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class KdsPreviewSurface

/** Pads preview content away from the edges. */
@Composable
fun KdsPreviewLayout(content: @Composable () -> Unit) {
    Box(modifier = Modifier.padding(16.dp)) { content() }
}
