/*
 * Renders a rating survey: a title string chosen by a SurveyType sits above a row of five
 * identical star icons, all inside SurveyContainer. The view keeps no rating state. A tap only
 * reports a number through onRatingClicked, and the stars keep the same drawable and tint whatever
 * was tapped. StarRow turns each loop index into a rating and handles each star's clicks.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * Shows a survey item for the given [SurveyType].
 * Survey:
 *  Text: the survey type's title
 *  5 stars, with each star a button that is 32 x 32 dp:
 *      On click, [onRatingClicked] is called with the star's 1-based rating.
 */
@Composable
fun OrderRatingView(
    type: SurveyType = SurveyType.Instacart,
    onRatingClicked: (rating: Int)->Unit = {},
) {
    // SurveyContainer supplies the background and padding and centers both children horizontally.
    SurveyContainer {
        // title
        Text(text = stringResource(id = type.titleRes))

        Spacer(modifier = Modifier.height(8.dp))

        // star buttons row
        StarRow(onRatingClicked)
    }
}

/**
 * Preview with the defaults (the Instacart title and a no-op callback), wrapped in KdsTheme
 * because StarRow reads KdsTheme.colors for its tint.
 */
@Composable
private fun OrderRatingViewPreview() {
    KdsTheme {
        OrderRatingView()
    }
}

@Composable
private fun StarRow(
    onRatingClicked: (rating: Int) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Index i runs from 0 to 4 and is reported as i+1, so tapping the third star (i = 2) sends
        // 3.
        for (i in 0 until 5) {
            // Each star remembers its own MutableInteractionSource, so pressing one star ripples
            // only that star, and the unbounded ripple can draw beyond its 32 dp box.
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_ratings),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { onRatingClicked(i+1) },
                    ),
                tint = KdsTheme.colors.textColorSecondary,
            )
        }
    }
}
