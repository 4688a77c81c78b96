/*
 * Draws a tappable search-result row. The search term appears in large header text at the start,
 * and a "view results" label with a right-arrow icon appears at the end. A divider runs
 * underneath. The whole column handles the tap without a ripple, gives it an accessibility label
 * built from the term, and calls onClick. A preview renders the row with a short sample term.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.search.view.R

/**
 * The accessibility label comes from a string resource formatted with searchTerm, so the tap
 * target's label names the term being searched.
 */
@Composable
internal fun PartialResultsRow(
    searchTerm: String,
    onClick: () -> Unit
) {
    // The content is wrapped in KdsTheme, so the KdsTheme.colors and typography values read below
    // come from this theme.
    KdsTheme {
        Column(
            modifier = Modifier
                .background(KdsTheme.colors.appBackground)
                .clickableNoIndication(
                    accessibilityLabel = stringResource(
                        id = R.string.partials_row_accessibility_header,
                        searchTerm
                    ),
                    onClick
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxWidth with SpaceBetween puts the term at the start edge and the
            // label-and-arrow group at the end edge. The 16dp padding applies inside this Row
            // only.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = searchTerm,
                    style = KdsTheme.typography.headerLarge
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        stringResource(R.string.view_results),
                        color = KdsTheme.colors.accentLessProminent,
                        style = KdsTheme.typography.bodySmall
                    )
                    // contentDescription is null, so accessibility services skip the arrow; the
                    // clickable column already carries the label.
                    Icon(
                        painter = painterResource(R.drawable.kds_icons_right_arrow),
                        contentDescription = null,
                        tint = KdsTheme.colors.accentLessProminent
                    )
                }
            }
            // The Divider sits outside the padded Row, so it spans the column's full width without
            // the 16dp inset.
            Divider()
        }
    }
}

@Preview
@Composable
private fun PartialResultsPreview() {
    // Renders the row with a short term and a click handler that does nothing.
    KdsTheme {
        PartialResultsRow(
            searchTerm = "ma",
            onClick = {},
        )
    }
}
