/*
 * Defines a private top-level composable lambda that draws the current-location icon at 24 dp,
 * with a content description and the theme's primary text colour as its tint.
 */
package com.taltelin.mobile.modality.impl

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Resources and colours are resolved only when the lambda runs inside composition, so they follow
 * the active locale and theme.
 */
private val currentLocationIcon =
    @Composable {
        Icon(
            painterResource(R.drawable.kds_icons_current_location_android),
            stringResource(R.string.modality_options_gps_lookup_content_description),
            Modifier.size(24.dp),
            tint =
                KdsTheme
                    .colors
                    .getTextColorPrimary(),
        )
    }
