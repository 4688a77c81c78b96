/*
 * Draws a search header row with header text on the left and, when isClearTextVisible is true, a
 * clickable clear-all label on the right. The header and the label share one row inside KdsTheme,
 * and the label's click goes straight to the caller's onClick.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.search.view.R

@Preview
@Composable
private fun PredictiveHeaderUIReview() {
    KdsTheme {
    }
}

/**
 * onClick is never called when isClearTextVisible is false.
 */
@Composable
fun PredictiveHeaderUI(
    headerText: String,
    onClick: () -> Unit,
    isClearTextVisible: Boolean = false,
) {
    KdsTheme {
        // The row fills the width with 16dp padding on every side, and its children are centred
        // vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1 on both texts, the header gets half the row when the label shows and
            // the whole row otherwise. For a 360dp row, minus 32dp of padding, each gets 164dp.
            Text(
                text = headerText,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.Start),
                fontWeight = FontWeight.SemiBold,
                style = KdsTheme.typography.bodyMedium
            )

            if (isClearTextVisible)
                // Because clickable comes after wrapContentWidth, only the label's own text width
                // responds to taps. The 4dp end padding stays outside that tap area.
                Text(
                    text = stringResource(id = R.string.clear_all),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                        .wrapContentWidth(Alignment.End)
                        .clickable(onClick = onClick),
                    style = KdsTheme.typography.bodySmall
                )


        }
    }
}
