/*
 * Keeps two app bar composable lambdas as fixed values in an object, so each is created once and
 * the same instance is reused: a start-aligned title and a back-arrow icon.
 */
package com.taltelin.mobile.wallet.krdc.ui.components

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.wallet.R

internal object ComposableSingletonsCommonKt {
    // App bar title, shifted left to line up with the navigation icon
    val lambda1: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.app_bar_title),
            textAlign = TextAlign.Start,
            style = KdsTheme.typography.headerSmall,
            modifier = Modifier.offset(x = (-16).dp)
        )
    }

    /**
     * Back-navigation icon at 24 dp, with a localized content description for accessibility
     * services; no tint is passed, so Icon's default tint applies.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.kds_icons_left_arrow),
            stringResource(id = R.string.app_bar_back_description),
            modifier = Modifier.size(24.dp)
        )
    }
}
