package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun OptUpScoreComponentPreview() {
    // Month controls are hidden, and the trailing lambda is empty, so that callback does nothing.
    OptUpScoreComponent(
        noEdit = false,
        monthId = "monthId",
        optUpScore = 679,
        showMonthControllers = false
    ) {}
}
