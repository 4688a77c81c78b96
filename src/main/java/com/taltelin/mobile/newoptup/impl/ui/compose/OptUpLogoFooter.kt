/*
 * Draws the OptUp label image centred in a full-width row that has 16 dp of padding on every side.
 * The image is tinted with the logo colour resource. The row aligns it to the top, so extra height
 * falls below the image.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.newoptup.impl.R

@Composable
public fun OptUpLogoFooter() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // ColorFilter.tint recolours every opaque pixel with the logo colour and keeps only the
        // alpha. Changing the drawable's own colours therefore has no visible effect while this
        // filter is set.
        Image(
            painter = painterResource(R.drawable.ic_optup_label_svg),
            contentDescription = "OptUp Page",
            colorFilter = ColorFilter.tint(colorResource(R.color.color_optup_logo)),
        )
    }
}
