package com.taltelin.mobile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.amp.R

/**
 * Fixed 200dp-high, full-width box with the two messages centered in it. Only the retry line sets
 * TextAlign.Center, so a wrapped error line keeps the default alignment.
 */
@Composable
fun ErrorScreen() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text =   stringResource(R.string.native_amp_toggle_off_error),
            )
            Text(
                text = stringResource(R.string.native_amp_toggle_off_retry),
                textAlign = TextAlign.Center
            )
        }
    }
}
