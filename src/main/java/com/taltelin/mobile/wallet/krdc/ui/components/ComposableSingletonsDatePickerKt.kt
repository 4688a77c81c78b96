/*
 * Holds one fixed composable lambda for the date picker's calendar icon, stored in an object so
 * the same instance is reused.
 */
package com.taltelin.mobile.wallet.krdc.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.wallet.R

internal object ComposableSingletonsDatePickerKt {
    /**
     * Drawn at 24 dp and tinted with the theme's brandMoreProminent color, with the date_picker
     * string as its accessibility description.
     */
    val lambda1: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_calendar),
                contentDescription = stringResource(id = R.string.date_picker),
                modifier = Modifier.size(24.dp),
                tint = KdsTheme.colors.brandMoreProminent
            )
        }
}
