/*
 * Renders a full-screen information page with an illustration centred above a message, both taken
 * from resource ids. The Column fills the available space and centres its children both vertically
 * and horizontally. Test tags on the icon and text let UI tests find each part.
 */
@file:JvmName("StoreLocatorInformationPageKt")

package com.taltelin.mobile.storelocator.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

/**
 * A full-size page showing a centered illustration above a centered message.
 */
@Composable
public fun StoreLocatorInformationPage(
    @DrawableRes drawableId: Int,
    @StringRes stringId: Int
) {
    // Arrangement.Center stacks icon, spacer and text as one group in the middle of the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription keeps the illustration out of accessibility announcements.
        // Color.Unspecified stops the Icon from tinting it, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .testTag(tag = "SL_INFO_PAGE_ICON"),
            tint = Color.Unspecified
        )

        // Fixed 16 dp gap between the illustration and the message.
        Spacer(Modifier.height(16.dp))
        // Horizontal padding keeps wrapped lines off the screen edges, and TextAlign.Center
        // centres each line.
        Text(
            text = stringResource(stringId),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("SL_INFO_PAGE_TEXT"),
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.headerMedium
        )
    }
}
