/*
 * Renders an information card in Jetpack Compose with a header, three icon-and-text bullet rows
 * and a right-aligned "get more info" link row. AboutOptUPSectionView lays out the column and
 * composes AboutOptUPBulletView three times, then GetMoreInfoView. The only shared state is the
 * view model's openGetMoreInfoLink, which the link row sets to true on tap. Each text element
 * carries a fixed test tag so UI tests can locate it.
 */
package com.taltelin.mobile.optup.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.optup.R
import com.taltelin.mobile.optup.ui.viewmodel.NutritionInsightViewModel

@Composable
fun GetMoreInfoView(nutritionInsightViewModel: NutritionInsightViewModel) {
    // remember keeps one interaction source across recompositions. It is paired with indication =
    // null below, so a tap shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole full-width row is clickable, not just the text or arrow. A tap only writes true to
    // openGetMoreInfoLink, and whatever observes that value decides what opens.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { nutritionInsightViewModel.openGetMoreInfoLink.value = true }
            )
            .testTag("AboutOptUPSectionGetMoreInfo"),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text and the arrow share the accentLessProminent color, so they read as one link.
        Text(
            text = stringResource(R.string.label_get_more_info),
            color = KdsTheme.colors.accentLessProminent,
            style = KdsTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The arrow is decorative (null contentDescription). The label text supplies the
        // accessible meaning.
        Icon(
            painter = painterResource(R.drawable.kds_icons_right_arrow),
            contentDescription = null,
            tint = KdsTheme.colors.accentLessProminent
        )
    }
}

@Composable
fun AboutOptUPSectionView(nutritionInsightViewModel: NutritionInsightViewModel) {
    // The background comes before the padding, so the card color also fills the 16dp padded
    // border.
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.color_background_nutrition_insight_cards))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.label_learn_about_optup),
            modifier = Modifier.testTag("AboutOptUPSectionHeader"),
            fontWeight = FontWeight.SemiBold,
            style = KdsTheme.typography.headerSmall
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The three bullets differ only in icon, label and test tag. Reordering these calls
        // changes the on-screen order but not the tags tests rely on.
        AboutOptUPBulletView(
            R.drawable.kds_icons_cart,
            R.string.label_healthy_shopping_made_easy,
            "AboutOptUPSectionHealthyShopper"
        )
        AboutOptUPBulletView(
            R.drawable.kds_icons_calendar,
            R.string.label_understand_your_shopping,
            "AboutOptUPSectionUnderstandShopping"
        )
        AboutOptUPBulletView(
            R.drawable.kds_icons_patient_wellness,
            R.string.label_compare_your_favorite_food,
            "AboutOptUPSectionCompareFood"
        )
        // The link row comes last and receives the same view model instance the card was given.
        GetMoreInfoView(nutritionInsightViewModel = nutritionInsightViewModel)
    }
}

/**
 * imageId must be a drawable resource and resourceId a string resource. They are resolved at
 * composition, so a wrong id fails then.
 */
@Composable
fun AboutOptUPBulletView(imageId: Int, resourceId: Int, semanticTestTag: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(imageId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = KdsTheme.colors.textColorSecondary
        )
        // A Spacer with no size plus an 8dp end padding measures 8dp wide. The result matches
        // Modifier.width(8.dp).
        Spacer(modifier = Modifier.padding(end = 8.dp))
        Text(
            text = stringResource(resourceId),
            modifier = Modifier.testTag(semanticTestTag),
            style = KdsTheme.typography.bodySmall
        )
    }
}
