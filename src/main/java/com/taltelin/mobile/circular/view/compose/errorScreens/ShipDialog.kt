/*
 * Shows a fixed-width card with a ship icon, a header, a body message and a confirm button, all
 * drawn from string and drawable resources. Pressing the button records that the prompt has been
 * seen in two places: the caller's state and a class-level flag on ShoppableWeeklyAdFragment. The
 * composable never reads either value and has no dismiss logic of its own, so hiding the card is
 * left to code that watches those flags.
 */
package com.taltelin.mobile.circular.view.compose.errorScreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.ShoppableWeeklyAdFragment
import com.skydoves.landscapist.glide.GlideImage

/**
 * The state is nullable, but this composable only ever writes true to it.
 */
@Composable
fun ShipDialog(hasShownShipPromptState: MutableState<Boolean?>) {
    KdsCard(
        modifier = Modifier
            .wrapContentHeight()
            .width(width = 256.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bottom padding is applied after the 96dp size, so the image gets 96dp of width
            // but only 88dp of height inside this box.
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .padding(bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                val imgDesc: String = stringResource(id = R.string.ship)
                // Glide loads the local drawable, shows the loading placeholder until the load
                // finishes, and swaps in the unavailable image if the load fails. ContentScale.Fit
                // keeps the icon's aspect ratio within the box.
                GlideImage(
                    imageModel = R.drawable.kds_accent_icons_ship,
                    contentScale = ContentScale.Fit,
                    contentDescription = imgDesc,
                    placeHolder = painterResource(id = R.drawable.image_loading_placeholder),
                    error = painterResource(id = R.drawable.image_unavailable)
                )
            }
            Text(
                text = stringResource(id = R.string.weekly_ads_not_valid_ship),
                modifier = Modifier.padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.headerSmall
            )
            Text(
                text = stringResource(id = R.string.ship_can_be_used_pickup_or_delivery),
                modifier = Modifier.padding(bottom = 16.dp), textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodyMedium
            )
            // Both flags are set on every press. The fragment field is reached through the class
            // name, so it can be read without access to this state object.
            KdsButton(
                onClick = {
                    hasShownShipPromptState.value = true
                    ShoppableWeeklyAdFragment.hasShownShipPrompt = true
                },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.common_okay_got_it_exclamation)
            )
        }
    }
}
