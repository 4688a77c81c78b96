/*
 * Previews TargetScoreView, called with no arguments, in the IDE preview pane.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TargetScoreViewPreview() {
    TargetScoreView()
}
