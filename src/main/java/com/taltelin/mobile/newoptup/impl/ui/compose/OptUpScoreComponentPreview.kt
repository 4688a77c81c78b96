package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun OptUpScoreComponentPreview() {
    // A past month with a score; the trailing lambda (the FAQ link) is empty, so it does nothing.
    OptUpScoreComponent(
        isMonthEmpty = false,
        monthId = "monthId",
        overAllScore = 679,
        isCurrentMonth = false
    ) {}
}
