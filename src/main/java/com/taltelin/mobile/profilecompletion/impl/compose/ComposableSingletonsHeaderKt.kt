/*
 * Holds composable content for the header: a back-arrow icon in the theme's most prominent brand
 * color, and a Header at step 1 whose back click does nothing.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.impl.R

internal object ComposableSingletonsHeaderKt {

    internal val lambda_1 = @Composable {
        // contentDescription is null, so accessibility services get no label for this icon.
        Icon(
            imageVector = Icons.Rounded.ArrowBack,
            contentDescription = null,
            tint = KdsTheme.colors.brandMostProminent,
        )
    }

    internal val lambda_2 = @Composable {
        Header(
            stepNumber = 1,
            bannerLogo = R.drawable.svg_logo_taltelin,
            onBackClick = {},
        )
    }
}
