/*
 * Draws a card with rounded corners and elevation that holds two label-and-date rows, the start
 * row first and the expiration row second. In each row the label is regular weight and the date is
 * bold.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.membership.enrollment.R

/**
 * The active membership's dates, shown in place of the membership card when cancelation is off:
 * when it started and when it expires.
 */
@Composable
fun MembershipActiveDatesCardView(startDate: String?, endDate: String?, modifier: Modifier = Modifier) {
    Card(modifier = modifier, shape = RoundedCornerShape(8.dp), elevation = 4.dp) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Dates are shown exactly as passed in; no formatting happens here, so callers supply
            // display-ready text.
            DateRow(stringResource(R.string.boost_start_date_cancelation_card), startDate)
            DateRow(stringResource(R.string.boost_expiration_date_cancelation_card), endDate)
        }
    }
}

/**
 * A null date renders as empty bold text next to its label. maxLines of 1 keeps a long date on a
 * single line instead of wrapping under the label.
 */
@Composable
private fun DateRow(label: String, date: String?) = Row {
    Text(text = label)
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = date.orEmpty(), fontWeight = FontWeight.Bold, maxLines = 1)
}
