/*
 * Supplies a shared composable lambda that draws the external-link icon with the theme's less
 * prominent accent tint.
 */
package com.taltelin.mobile.pdp.impl.ui.rating

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pdp.impl.R

/**
 * Because this is an object, the lambda is created once and the same instance is reused at each
 * use, and its String argument is ignored.
 */
internal object `ComposableSingletons$RatingReviewComponentKt` {
    // External-link icon shown next to a link label
    internal val `lambda-1`: @Composable (String) -> Unit = { _ ->
        Icon(
            painter = painterResource(R.drawable.kds_icons_external),
            contentDescription = null,
            tint = KdsTheme.colors.accentLessProminent
        )
    }
}
