/*
 * Draws a three-step horizontal progress tracker for profile, identity verification and bank
 * linking. Each step is an icon over a caption, and thin lines join the steps. Every step takes
 * its own tint, so a caller marks progress by passing different colors, while the joining lines
 * keep one fixed theme color. The composable emits a row followed by a spacer, and the caller's
 * layout positions both.
 */
package com.taltelin.mobile.wallet.krdc.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.backgroundInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.wallet.R

/**
 * All three tints default to the same theme color, so with no arguments every step looks alike;
 * the icon and caption of a step share one tint.
 */
@Composable
fun Tracker(
    personalInfoTint: Color = KdsTheme.colors.backgroundInverse,
    identityInfoTint: Color = KdsTheme.colors.backgroundInverse,
    bankInfoTint: Color = KdsTheme.colors.backgroundInverse
) {
    // Height is fixed at 46dp, and CenterVertically centers each step and each line within it.
    Row(modifier = Modifier.fillMaxWidth().height(46.dp),
    verticalAlignment = Alignment.CenterVertically) {
        Column(horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center) {
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_account),
                contentDescription = "",
                modifier = Modifier
                    .weight(0.5f)
                    .height(32.dp)
                    .width(32.dp),
                tint = personalInfoTint
            )
            Text(text=stringResource(R.string.tracker_profile), color = personalInfoTint,
                style = KdsTheme.typography.bodyExtraSmall)
        }
        // Weight 1f on both lines splits the width left after the three steps equally between
        // them. The 10dp bottom padding makes a 10.5dp box centered in the row with the line at
        // its top, so the line sits about 5dp above the row's center.
        Divider(modifier = Modifier
            .weight(1f)
            .padding(bottom = 10.dp),
            color= KdsTheme.colors.backgroundInverse,
            thickness =0.5.dp)
        Column(horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center) {
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_patient_access),
                contentDescription = "",
                modifier = Modifier
                    .weight(0.5f)
                    .height(32.dp)
                    .width(32.dp),
                tint = identityInfoTint
            )
            Text(text=stringResource(R.string.tracker_verify_identity), color = identityInfoTint,
                style = KdsTheme.typography.bodyExtraSmall)
        }
        Divider(modifier = Modifier
            .weight(1f)
            .padding(bottom = 10.dp),
            color=KdsTheme.colors.backgroundInverse,
            thickness =0.5.dp)
        Column(horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center) {
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_control_payment),
                contentDescription = "",
                modifier = Modifier
                    .weight(0.5f)
                    .height(32.dp)
                    .width(32.dp),
                tint = bankInfoTint
            )
            Text(text=stringResource(R.string.tracker_link_bank), color = bankInfoTint,
                style = KdsTheme.typography.bodyExtraSmall)
        }
    }
    // Because it sits outside the row, the spacer adds 24dp of empty height below the tracker in
    // the caller's layout.
    Spacer(modifier = Modifier.padding(bottom = 24.dp))
}
