/*
 * Draws a five-slot progress header for the profile completion flow, where the current step number
 * picks each slot's icon and tint as done, current or pending. The header height comes from the
 * screen width, and that same value sets each slot's icon-and-label column width. One weighted
 * modifier is shared by all slots, and every slot except the last is followed by a divider line.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.impl.R

/**
 * A general Row to get displayed at the top of the Profile Completion workflow.
 */
@Composable
fun NavigationCheckSteps(step: Int) {
    // Screen width less 32 dp, for example 360 becomes 328 dp.
    val totalAvailableWidth = LocalConfiguration.current.screenWidthDp - 32
    // Int divided by Double gives a Double, so 328 / 6.5 is about 50.46 dp for both the row height
    // and each icon column's width.
    val height = (totalAvailableWidth / 6.5).dp
    val rowModifier = Modifier
        .height(height)
        .width(totalAvailableWidth.dp)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on every slot splits the row evenly: 328 / 5 is about 65.6 dp each.
        val modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
        // This slot is current only at step 1. Every other step, including 0 or negatives, shows
        // the success icon with the positive tint.
        NavigationStep(
            size = height,
            mModifier = modifier,
            icon = if (step == 1) R.drawable.kds_icons_groceries else R.drawable.kds_icons_success,
            name = stringResource(R.string.product),
            iconTint = when (step) {
                1 -> KdsTheme.colors.brandLeastProminent
                else -> KdsTheme.colors.positiveLessProminent
            }
        )
        // This slot is pending at step 1 and current at steps 2 and 3. Any step outside 1..3 marks
        // it done.
        NavigationStep(
            size = height,
            mModifier = modifier,
            icon = if (step in 1..3) R.drawable.kds_icons_cell_phone else R.drawable.kds_icons_success,
            name = stringResource(R.string.profile_phone_number_title),
            iconTint = when (step) {
                1 -> KdsTheme.colors.neutralLessProminent
                2, 3 -> KdsTheme.colors.brandLeastProminent
                else -> KdsTheme.colors.positiveLessProminent
            }
        )
        // This slot is current only at step 4, pending below it, and done for any other step.
        NavigationStep(
            size = height,
            mModifier = modifier,
            icon = if (step in 1..4) R.drawable.kds_icons_plus_card else R.drawable.kds_icons_success,
            name = stringResource(R.string.title_alt_id),
            iconTint = when (step) {
                4 -> KdsTheme.colors.brandLeastProminent
                1, 2, 3 -> KdsTheme.colors.neutralLessProminent
                else -> KdsTheme.colors.positiveLessProminent
            }
        )
        // This slot is current at steps 5 and 6, pending at 1..4, and done otherwise.
        NavigationStep(
            size = height,
            mModifier = modifier,
            icon = if (step in 1..6) R.drawable.kds_icons_person_home else R.drawable.kds_icons_success,
            name = stringResource(R.string.address),
            iconTint = when (step) {
                5, 6 -> KdsTheme.colors.brandLeastProminent
                in 1..4 -> KdsTheme.colors.neutralLessProminent
                else -> KdsTheme.colors.positiveLessProminent
            }
        )
        // The last slot keeps the same icon at every step and has no divider after it. It is
        // pending at 1..6, current at 7, and positive for any other value, 0 included.
        NavigationStep(
            size = height,
            mModifier = modifier,
            icon = R.drawable.kds_icons_good_service,
            name = stringResource(R.string.complete),
            showDivider = false,
            iconTint = when (step) {
                in 1..6 -> KdsTheme.colors.neutralLessProminent
                7 -> KdsTheme.colors.brandLeastProminent
                else -> KdsTheme.colors.positiveLessProminent
            }
        )
    }
}

/**
 * A single step: a centered icon with its label, optionally followed by a divider.
 */
@Composable
private fun NavigationStep(
    size: Dp,
    mModifier: Modifier,
    icon: Int,
    name: String,
    showDivider: Boolean = true,
    iconTint: Color
) {
    // The column takes the fixed width size, and the rest of the weighted slot is left for the
    // divider: about 65.6 − 50.46 ≈ 15 dp.
    Row(
        modifier = mModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.width(size),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so it has no content description, and the label below
            // carries the meaning.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = name,
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodyExtraSmall
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        if (showDivider) {
            // The 12 dp top padding puts the line halfway down the 24 dp icon, so it looks like it
            // joins the icons.
            Divider(
                modifier = Modifier.padding(top = 12.dp),
                color = KdsTheme.colors.neutralLeastSubtle
            )
        }
    }
}

/**
 * With step 4, the preview shows slots 1–2 done, slot 3 current, and slots 4–5 pending.
 */
@Preview
@Composable
private fun NavigationCheckStepsPreview() {
    KdsTheme {
        NavigationCheckSteps(step = 4)
    }
}
