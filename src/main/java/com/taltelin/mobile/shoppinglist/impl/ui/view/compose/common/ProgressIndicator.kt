/*
 * Draws a circular spinner centred in a Box that takes the caller's modifier, so the caller sets
 * the area it is centred in.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

/** The lists' loading spinner, centred in [modifier]'s bounds. */
@Composable
internal fun ProgressIndicator(modifier: Modifier = Modifier) {
    Box(modifier, Alignment.Center) {
        // The spinner is always 40 dp, whatever the Box's size, and takes its colour from
        // KdsTheme.
        CircularProgressIndicator(modifier = Modifier.size(40.dp), color = KdsTheme.colors.brandMoreProminent)
    }
}
