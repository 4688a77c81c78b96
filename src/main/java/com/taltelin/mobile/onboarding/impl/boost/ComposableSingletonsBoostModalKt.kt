/*
 * Holds two composable lambdas as fields of a singleton object. One draws a 24dp close icon with a
 * localized content description. The other lays out a BoostModal inside a 500dp-tall green box.
 * Because they are vals on an object, each lambda is created once and shared by every caller.
 */
package com.taltelin.mobile.onboarding.impl.boost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.onboarding.impl.R

/**
 * Composable singletons used by [BoostModal]
 */
public object ComposableSingletonsBoostModalKt {
    /**
     * Close icon
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_close),
            contentDescription = stringResource(id = R.string.boost_modal_close_icon_description),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * BoostModal preview.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .height(500.dp)
                .background(Color.Green),
            contentAlignment = Alignment.TopStart
        ) {
            // The modal sits at the box's top start corner, so any space it leaves below shows the
            // green background.
            BoostModal(termsAndConditionsURL = "")
        }
    }
}
