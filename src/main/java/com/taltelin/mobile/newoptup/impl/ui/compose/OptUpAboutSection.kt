/*
 * Builds a static information section: a header, three icon-and-text bullet rows and a
 * right-aligned link row. OptUpAboutSection stacks these in a Column and passes its click callback
 * unchanged to GetMoreInfoView, which attaches it to that row. AboutOptUPBulletView is reused for
 * every bullet, taking a drawable, a string resource and a test tag. Test tags on the header,
 * bullets and link let UI tests find each element. No state is kept, so each recomposition reads
 * strings and theme values again.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.newoptup.impl.R

@Composable
public fun OptUpAboutSection(
    getMoreInfoClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With the Column's 16dp padding, this spacer leaves 32dp above the header (16 + 16).
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.label_learn_about_optup),
            modifier = Modifier.testTag("AboutOptUPSectionHeader"),
            fontWeight = FontWeight.SemiBold,
            style = KdsTheme.typography.headerSmall,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Each bullet row adds 8dp of vertical padding of its own, so two neighbouring bullets are
        // 16dp apart (8 + 8).
        AboutOptUPBulletView(
            R.drawable.kds_icons_cart,
            R.string.label_healthy_shopping_made_easy,
            "AboutOptUPSectionHealthyShopper",
        )
        AboutOptUPBulletView(
            R.drawable.kds_icons_calendar,
            R.string.label_understand_your_shopping,
            "AboutOptUPSectionUnderstandShopping",
        )
        AboutOptUPBulletView(
            R.drawable.kds_icons_patient_wellness,
            R.string.label_compare_your_favorite_food,
            "AboutOptUPSectionCompareFood",
        )
        // The link row follows the last bullet; its 8dp top padding adds to that bullet's 8dp
        // bottom padding, giving 16dp.
        GetMoreInfoView(getMoreInfoClick)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
public fun GetMoreInfoView(getMoreInfoClick: () -> Unit) {
    // Padding comes before clickable in the chain, so the 8dp top gap is not part of the touch
    // area, while the full row width is.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(onClick = getMoreInfoClick)
            .testTag("AboutOptUPSectionGetMoreInfo"),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.label_get_more_info),
            color = KdsTheme.colors.accentLessProminent,
            style = KdsTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The content description is null because the visible text beside the arrow already says
        // what the row does.
        Icon(
            painter = painterResource(R.drawable.kds_icons_right_arrow),
            contentDescription = null,
            tint = KdsTheme.colors.accentLessProminent,
        )
    }
}

@Composable
public fun AboutOptUPBulletView(
    @DrawableRes imageId: Int,
    @StringRes resourceId: Int,
    semanticTestTag: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is fixed at 24dp, so different drawables line up at the same size.
        Icon(
            painterResource(imageId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = KdsTheme.colors.textColorSecondary,
        )
        // This Spacer has no size of its own, so its end padding alone sets its width to 8dp.
        Spacer(modifier = Modifier.padding(end = 8.dp))
        Text(
            text = stringResource(resourceId),
            modifier = Modifier.testTag(semanticTestTag),
            style = KdsTheme.typography.bodySmall,
        )
    }
}
