package com.taltelin.mobile.search.view.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication

/**
 * Row UI for a single predictive search option.
 * @param iconResource Prefix icon for the row.
 * @param predictiveOptionText Full text shown for the predictive option.
 * @param currentSearchTerm Current user text used for partial-bold highlighting.
 * @param shouldBoldText Whether the text outside the current search term should be bolded.
 * @param textContentDesc Accessibility description announced for the text.
 * @param onClick Action when user selects this predictive option.
 */
@Composable
fun PredictiveItemUI(
    @DrawableRes iconResource: Int,
    predictiveOptionText: String,
    currentSearchTerm: String,
    shouldBoldText: Boolean,
    textContentDesc: String,
    onClick: () -> Unit,
) {
    KdsTheme {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickableNoIndication(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null description keeps the icon out of accessibility announcements.
            Icon(
                painter = painterResource(id = iconResource),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            if (shouldBoldText) {
                Text(
                    text = boldPartialPredictiveTerm(
                        currentSearchTerm,
                        predictiveOptionText
                    ),
                    modifier = Modifier.semantics {
                        // This description is what accessibility services announce, in place of
                        // the visible, possibly styled, text.
                        this.contentDescription = textContentDesc
                    },
                    style = KdsTheme.typography.bodySmall
                )
            } else {
                Text(
                    text = predictiveOptionText,
                    modifier = Modifier.semantics {
                        this.contentDescription = textContentDesc
                    },
                    style = KdsTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Finds the first case-insensitive match of [currentSearchTerm] inside [predictiveOptionText]
 * and bolds the text before and after it.
 * @param currentSearchTerm Active search term to look for.
 * @param predictiveOptionText Full text shown for the predictive option.
 * @return Annotated text with bolded segments around the match, or plain text when there is no match.
 */
private fun boldPartialPredictiveTerm(
    currentSearchTerm: String,
    predictiveOptionText: String
): AnnotatedString {
    // The match ignores case, so for example "milk" matches in both "milk chocolate" and "Milk
    // Chocolate".
    val startIndex = predictiveOptionText.indexOf(currentSearchTerm, ignoreCase = true)

    // indexOf("") returns 0, so an empty term would otherwise count as a match at the start; this
    // check sends it to the plain branch instead.
    return if (startIndex != -1 && currentSearchTerm.isNotEmpty()) {
        val builder = AnnotatedString.Builder()
        builder.append(predictiveOptionText)

        // A match at index 0 leaves nothing before it, so no zero-width span is added.
        if (startIndex != 0) {
            builder.addStyle(
                SpanStyle(fontWeight = FontWeight.Bold),
                start = 0,
                end = startIndex
            )
        }

        // The matched term stays regular weight and everything after it is bold. For "chocolate
        // milk" with "milk": start 10, the span 0..10 is bold, and 14..14 is an empty span.
        builder.addStyle(
            SpanStyle(fontWeight = FontWeight.Bold),
            start = startIndex + currentSearchTerm.length,
            end = predictiveOptionText.length
        )

        builder.toAnnotatedString()
    } else {
        val builder = AnnotatedString.Builder()
        builder.append(predictiveOptionText)
        builder.toAnnotatedString()
    }
}
