/*
 * Shows a modal dialog explaining a nutrition rating model: an image on a colored band, a bold
 * title, body text, and a full-width accent button pinned to the bottom. LearnMoreDialog owns the
 * dialog and card and stacks the four pieces in one column. It passes getMoreInfoClicked down to
 * the button and never calls onExit itself, so the caller decides whether a button press also
 * closes the dialog. Every piece reads its text and image from resources.
 */
package com.taltelin.mobile.pdp.impl.ui.optup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R

@Composable
internal fun LearnMoreDialog(
    onExit: () -> Unit,
    getMoreInfoClicked: () -> Unit
) {
    // Back press reports dismissal through onExit, but a tap outside the card does nothing, so the
    // dialog stays open until the caller stops composing it.
    Dialog(
        onDismissRequest = onExit,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        // requiredWidth ignores the width limit the dialog window passes down and forces the card
        // to 96% of the screen width. On a 400dp screen that gives 384dp, and the 10dp padding
        // leaves 364dp for the content.
        Card(
            elevation = 8.dp,
            modifier = Modifier
                .fillMaxSize()
                .requiredWidth(
                    (LocalConfiguration.current.screenWidthDp * .96f).dp
                )
                .padding(10.dp)
        ) {
            // The background follows fillMaxSize, so the theme card color covers the whole padded
            // card area, not just the children.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(KdsTheme.colors.cardBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NutritionRatingModelImage()
                Spacer(Modifier.size(16.dp))
                NutritionRatingModelTitle()
                Spacer(Modifier.size(16.dp))
                NutritionRatingModelDescription()
                // The weighted spacer takes all leftover height, which pushes the button to the
                // bottom of the card however short the text is.
                Spacer(Modifier.weight(1f))
                NutritionRatingModelButton(getMoreInfoClicked)
            }
        }
    }
}

@Composable
internal fun NutritionRatingModelButton(
    getMoreInfoClicked: () -> Unit
) {
    // The 16dp padding on every side makes the full-width button 32dp narrower than the card
    // content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        KdsButton(
            onClick = getMoreInfoClicked,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.nutrition_rating_model_button),
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
            size = ComponentSize.LARGE
        )
    }
}

@Composable
internal fun NutritionRatingModelImage() {
    // The column wraps the image, so this fixed color shows wherever ContentScale.Fit leaves empty
    // space inside the image bounds.
    Column(
        modifier = Modifier
            .background(
                Color(0xFF3A786B)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image is fixed at 350dp high. Fit scales it to fit within that height and the full
        // width, keeping its aspect ratio, so it is never cropped.
        Image(
            painter = painterResource(R.drawable.opt_up_ratings_model),
            contentDescription = stringResource(
                R.string.nutrition_rating_model_image_content_description
            ),
            modifier = Modifier
                .padding(0.dp)
                .height(350.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
internal fun NutritionRatingModelDescription() {
    // The 16dp horizontal inset matches the title and button, keeping the text edges aligned.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.nutrition_rating_model_description),
            style = KdsTheme.typography.bodyMedium
        )
    }
}

@Composable
internal fun NutritionRatingModelTitle() {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The explicit fontWeight overrides the weight carried by the bodyLarge style.
        Text(
            text = stringResource(R.string.nutrition_rating_model_title),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyLarge
        )
    }
}
