/*
 * Shows a full-screen loading view: a branded spinner with a label beneath it, centred both ways
 * in the space it fills. It takes no parameters and holds no state, so callers decide when it
 * appears.
 */
package com.taltelin.mobile.circular.view.compose.errorScreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R

@Composable
fun LoadingState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
                .testTag("LOADING STATE"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = KdsTheme.colors.brandMoreProminent,
            strokeWidth = 4.dp,
        )

        // Keeps a 16dp gap between the 48dp spinner and the label.
        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.loading),
            style = KdsTheme.typography.bodyMedium,
        )
    }
}
