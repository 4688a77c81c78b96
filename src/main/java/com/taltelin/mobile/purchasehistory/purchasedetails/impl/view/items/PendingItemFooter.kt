/*
 * Draws the footer below a pending item. A 16dp top gap is always drawn. When a substitution
 * string is present, a full-width divider follows, then a line with a bold label, a space and the
 * substitution text, with 12dp of space above and below that line. The text carries the tag from
 * PendingItemFooterTags so UI tests can locate it.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.stringresult.StringResult

@Composable
internal fun PendingItemFooter(
    substitutionStringResult: StringResult?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer sits outside the null check, so a null substitution still leaves 16dp of
        // height.
        Spacer(Modifier.height(16.dp))

        // With a null substitution, nothing below the top gap is drawn: no divider and no text.
        if (substitutionStringResult != null) {
            Divider(
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = buildAnnotatedString {
                    // Only the label is bold. The single space and the substitution text that
                    // follow use the default weight.
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.item_details_substitute_label))
                    }
                    append(" ")
                    // The StringResult is resolved during composition through the stringResult()
                    // extension.
                    append(substitutionStringResult.stringResult())
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(PendingItemFooterTags.SubstitutionText)
            )

            Spacer(Modifier.height(12.dp))
        }
    }
}
