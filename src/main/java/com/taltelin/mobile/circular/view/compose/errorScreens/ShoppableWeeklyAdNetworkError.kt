/*
 * Shows a network-error view for the shoppable weekly ad: an icon, a message and a retry button
 * stacked in a column and centered horizontally. It holds no state; the button's only action is to
 * call the caller's refreshFragment callback, so the caller decides what a retry reloads.
 */
package com.taltelin.mobile.circular.view.compose.errorScreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.mobile.R
import com.skydoves.landscapist.glide.GlideImage

@Composable
internal fun ShoppableWeeklyAdNetworkError(refreshFragment: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 24dp bottom padding separates the icon from the message below it.
        Box(modifier = Modifier.padding(bottom = 24.dp), contentAlignment = Alignment.TopStart) {
            // The icon comes from a local drawable through Glide, with painters for the loading
            // and failed states.
            GlideImage(
                imageModel = R.drawable.kds_icons_weekly_ad,
                modifier = Modifier.size(70.dp),
                contentScale = ContentScale.Fit,
                contentDescription = stringResource(id = R.string.weekly_ad_image),
                // Show a placeholder while loading the image
                placeHolder = painterResource(R.drawable.image_loading_placeholder),
                // Show an error if the image was failed to load.
                error = painterResource(R.drawable.image_unavailable)
            )
        }

        // The two paddings stack: 16dp on each side, then 12dp below, which spaces the message
        // from the button.
        Text(
            text = stringResource(id = R.string.shoppable_weekly_ad_network_error),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp)
        )

        // Each click calls refreshFragment once.
        KdsButton(onClick = {
            refreshFragment()
        }, text = stringResource(id = R.string.try_again))
    }
}
