/*
 * Holds one composable lambda that shows OtherCommentsSection with empty text inside a Column
 * aligned to the top start.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val otherCommentsSection_lambda_1: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both callbacks are no-ops, so the text stays empty and submitting does nothing.
        OtherCommentsSection(
            otherComments = "",
            onTextChange = { },
            onSubmit = { }
        )
    }
}
