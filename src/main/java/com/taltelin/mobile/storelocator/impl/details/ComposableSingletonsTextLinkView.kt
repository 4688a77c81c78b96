/*
 * Holds a composable lambda that stacks four TextLinkView samples in a top-aligned, start-aligned
 * column. Three are driven by a TextLinkType and one is set up by hand.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.taltelin.mobile.storelocator.TextLinkType
import com.taltelin.mobile.storelocator.impl.R

/**
 * This contains compose lambdas.
 */
internal val textLinkViewSamples: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each of the first three calls passes only a textLinkType and leaves every other
        // parameter at its default.
        TextLinkView(
            textLinkType = TextLinkType.MY_PRESCRIPTIONS
        )
        TextLinkView(
            textLinkType = TextLinkType.VACCINE_SCHEDULER
        )
        TextLinkView(
            textLinkType = TextLinkType.FIND_AN_APPOINTMENT
        )
        // This call passes no textLinkType. It sets the weight, the display text and the drawable
        // icon itself.
        TextLinkView(
            fontWeight = FontWeight.Bold,
            displayString = "Action",
            iconRes = R.drawable.kds_icons_right_arrow
        )
    }
}
