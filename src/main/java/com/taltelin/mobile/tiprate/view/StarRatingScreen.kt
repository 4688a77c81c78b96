/*
 * Shows a star rating prompt, with follow-up content that changes with the current rating, above a
 * footer for moving on. The caller holds the state: it passes in rating and starRatingComments,
 * and gets changes back through updateRating and updateFeedback. The screen only changes when the
 * caller recomposes it with the new values. The footer's enabled state and survey flag both come
 * from the same rating.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.input.KdsTextAreaInput
import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.KdsStarRating
import com.taltelin.mobile.tiprate.impl.R

/**
 * Star rating screen where the user rates the order and, for a top rating, leaves feedback.
 */
@Composable
fun StarRatingScreen(
    navController: NavController,
    starRatingComments: String,
    rating: Int,
    updateFeedback: (String) -> Unit,
    updateRating: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets this column take all height the footer doesn't use, which keeps
        // TipRateFooter at the bottom of the outer column.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {


            Text(
                stringResource(R.string.rate_your_order),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.headerLarge
            )

            Divider(color = KdsTheme.colors.tertiaryFill)

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // The Int rating is widened to Double for display, and each change is passed
                // straight to updateRating without being stored here.
                KdsStarRating(
                    rating = rating.toDouble(),
                    componentSize = ComponentSize.LARGE,
                    onRatingChanged = updateRating
                )

            }

            // A rating of 0 means nothing is chosen yet and adds nothing below the stars. Exactly
            // 5 shows praise and a feedback box. Every other value, such as 1 to 4, shows the
            // apology text instead.
            when (rating) {
                0 -> {}
                5 -> {
                    Text(
                        stringResource(R.string.fantastic),
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.headerSmall
                    )
                    // The field shows only what the caller passes back in starRatingComments, so
                    // typed text appears only once updateFeedback's new value returns here.
                    KdsTextAreaInput(
                        text = starRatingComments,
                        onTextChanged = { updateFeedback(it) },
                        title = stringResource(R.string.what_did_you_like)
                    )
                }
                else -> {
                    Text(
                        stringResource(R.string.thank_you_for_feedback),
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.headerSmall
                    )
                    Text(
                        stringResource(R.string.were_sorry_low_star),
                        style = KdsTheme.typography.bodyMedium
                    )
                }
            }
        }
        // Example: rating 3 gives enabled true and surveyScreenRequired true. Rating 5 gives
        // enabled true and surveyScreenRequired false. Rating 0 disables the footer.
        // percentageComplete is fixed at 40 for this screen.
        TipRateFooter(
            percentageComplete = 40,
            surveyScreenRequired = rating < 5,
            enabled = rating != 0,
            navController = navController
        )
    }
}

@Composable
private fun StarRatingPreviewPositive() {
    KdsTheme { }
}

@Composable
private fun StarRatingPreviewNegative() {
    KdsTheme { }
}

@Composable
private fun StarRatingPreviewNone() {
    KdsTheme { }
}
