/*
 * Draws a full-screen error message centered inside KdsTheme, showing a 40dp warning icon above
 * bold error text. A retry button appears only when a callback is passed, and pressing it calls
 * that callback. All text and the icon come from resources, so the optional callback is the only
 * input.
 */
package com.taltelin.amp.registry.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.amp.R
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun GenericErrorScreen(retryCallback: (()->Unit)? = null){
    KdsTheme {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description gives accessibility services a spoken label for the icon.
            Icon(
                painter = painterResource(id = com.taltelin.design.R.drawable.kds_icons_warning),
                contentDescription = stringResource(id = R.string.warningContentDesc),
                modifier = Modifier
                    .size(40.dp),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.error_text),
                fontWeight = FontWeight.Bold
            )
            // With the default null callback, both the button and its 4dp spacer are skipped, so
            // only the icon and text remain.
            retryCallback?.let {
                Spacer(Modifier.height(4.dp))
                Button(onClick = {
                    it.invoke()
                }) { Text(stringResource(id = R.string.amp_error_retry_button)) }
            }
        }
    }
}
