/*
 * Renders a thank-you screen: a header with the banner name, the star rating shown as text and as
 * stars, and extras that depend on the survey version. ThankYouScreen places ThankYouScreenContent
 * above an optional bottom button, and both read the same surveyVersion to decide what appears.
 * The pickup version gets a survey link in the content and a back-to-banner button at the bottom.
 * Every other version gets a back-to-banner text link instead, and the tip line appears for one
 * delivery version only. openSurveyLink and backToBanner are passed straight through, and
 * backToBanner is called with false in both places.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.KdsStarRating
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.SurveyVersion
import com.taltelin.mobile.util.toCurrencyString

@Composable
fun ThankYouScreen(
    tipAmount: Double,
    starRating: Int,
    surveyVersion: SurveyVersion,
    bannerName: String,
    openSurveyLink: () -> Unit,
    backToBanner: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets the content take the height left over after the optional button, which
        // puts the button at the bottom when the parent gives this column a bounded height.
        ThankYouScreenContent(
            modifier = Modifier
                .weight(1f),
            tipAmount = tipAmount,
            starRating = starRating,
            surveyVersion = surveyVersion,
            bannerName = bannerName,
            openSurveyLink = openSurveyLink,
            backToBanner = backToBanner
        )
        // Only the pickup version composes this row. For every other version the row is absent and
        // the content fills the column.
        if (surveyVersion == SurveyVersion.TALTELIN_PICKUP) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // defaultMinSize keeps the button at least 200dp wide, even when the banner name
                // is short.
                KdsButton(
                    onClick = { backToBanner(false) },
                    modifier = Modifier
                        .defaultMinSize(minWidth = 200.dp)
                        .padding(bottom = 32.dp)
                        .testTag(
                            "Tip Rate Thank You Screen Back to Banner Button"
                        ),
                    text = stringResource(R.string.thank_you_back_to_banner, bannerName),
                    style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                    size = ComponentSize.COMPACT
                )
            }
        }
    }
}

@Composable
fun ThankYouScreenContent(
    modifier: Modifier,
    tipAmount: Double,
    starRating: Int,
    surveyVersion: SurveyVersion,
    bannerName: String,
    openSurveyLink: () -> Unit,
    backToBanner: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // bannerName fills the format argument of the header string; the same value also fills
        // both back-to-banner labels.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            text = stringResource(R.string.thank_you_header, bannerName),
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.headerLarge,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Divider(
            color = KdsTheme.colors.tertiaryFill
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Only the delivery version checked here shows the tip, and every other version ignores
        // tipAmount. The extra 24dp spacer is added only with the tip line, so the spacing is
        // unchanged when the line is hidden.
        if (surveyVersion == SurveyVersion.INSTACART_DELIVERY) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Tip Rate Thank You Screen Tip Amount"),
                text = stringResource(
                    R.string.thank_you_tip_amount,
                    tipAmount.toCurrencyString()
                ),
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // starRating is shown here as a number and below as stars. For example, a rating of 4
        // fills this string's format argument and becomes 4.0 for KdsStarRating.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.thank_you_star_rating, starRating),
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            KdsStarRating(
                rating = starRating.toDouble(),
                modifier = Modifier.testTag("Tip Rate Thank You Screen Star Rating"),
                componentSize = ComponentSize.COMPACT
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // For pickup, tapping the link text calls openSurveyLink, and a plain description follows
        // it. This branch has no back-to-banner link because ThankYouScreen adds the bottom button
        // for this version.
        if (surveyVersion == SurveyVersion.TALTELIN_PICKUP) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openSurveyLink() }
                    .testTag(
                        "Tip Rate Thank You Screen Survey Link"
                    ),
                text = stringResource(R.string.thank_you_pickup_question),
                color = KdsTheme.colors.accentLessProminent,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.thank_you_question_desc),
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodyMedium
            )
        } else {
            // This else covers every version except TALTELIN_PICKUP. Together with the bottom button
            // in ThankYouScreen, each survey version gets exactly one back-to-banner control, and
            // both pass false.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { backToBanner(false) }
                    .testTag("Tip Rate Thank You Screen Back to Banner Link"),
                text = stringResource(R.string.thank_you_back_to_banner, bannerName),
                color = KdsTheme.colors.accentLessProminent,
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodyMedium
            )
        }
    }
}
