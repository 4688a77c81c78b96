/*
 * Shows a rating card until a rating is chosen, then animates to the survey card. The chosen
 * rating goes to onRatingSelected first, and a remembered local flag drives the switch.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@ExperimentalAnimationApi
@Composable
internal fun ReturnsResultRatingSection(
    onRatingSelected: (RefundFeedback) -> Unit,
    onSurveySelected: () -> Unit
) {
    var ratingProvided by remember { mutableStateOf(false) }

    AnimatedContent(ratingProvided) { hasProvidedRating ->
        if (hasProvidedRating) {
            ReturnsResultRatingSurveyCard(onSurveySelected)
        } else {
            ReturnsResultRatingCard { rating ->
                onRatingSelected(rating)
                // The flag is only remembered, so it resets if the section leaves composition.
                ratingProvided = true
            }
        }
    }
}
