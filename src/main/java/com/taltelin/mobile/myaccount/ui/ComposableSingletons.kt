/*
 * Holds a composable row-content lambda in an object, so the same instance is reused instead of
 * being created again on each composition.
 */
package com.taltelin.mobile.myaccount.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.values.CustomColor

internal object ComposableSingletons {

  object AccountOnBoardingScreenKt {

    /**
     * Renders the localized skip label in bold blueJeans with the theme's bodyLarge style. Its
     * RowScope receiver means it can only be invoked inside a row scope, such as a button's
     * content slot.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.onboarding_skip),
            color = CustomColor.blueJeans,
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyLarge,
        )
    }
  }
}
