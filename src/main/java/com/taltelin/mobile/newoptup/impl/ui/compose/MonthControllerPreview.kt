/*
 * Renders MonthController in the IDE preview with fixed sample values: previous month disabled,
 * next month enabled, and both navigation callbacks doing nothing.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MonthControllerPreview() {
    MonthController(
        currentMonthTitle = "November 2022",
        totalOrdersCount = 4,
        enablePreviousMonth = false,
        enableNextMonth = true,
        getPreviousMonth = {},
        getNextMonth = {}
    )
}
