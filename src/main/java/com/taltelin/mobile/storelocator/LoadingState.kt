/*
 * Shows a centred loading spinner with a localized loading message, either as bare content or
 * full-screen under the shared store app bar. The two overloads are chained: the one taking a
 * header passes the header and dismiss callback to GenericStoreAppBar and uses the parameterless
 * overload as its Scaffold content. The parameterless overload places a 48 dp spinner and the text
 * side by side, centred both ways.
 */
package com.taltelin.mobile.storelocator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storelocator.R

@Composable
fun LoadingState(header: String, onDismissClicked: () -> Unit = {}) {
    Scaffold(
        topBar = { GenericStoreAppBar(header, onDismissClicked) },
        backgroundColor = KdsTheme.colors.appBackground,
        content = { LoadingState() }
    )
}

@Composable
fun LoadingState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("SL_LOADING_STATE"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Row also fills the whole area, so its own Center arrangement and vertical alignment
        // do the centring inside the Column.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = KdsTheme.colors.brandMoreProminent
            )
            // This leaves a 16 dp gap between the spinner and the loading text.
            Spacer(Modifier.width(16.dp))
            Text(
                text = stringResource(id = R.string.loading_text),
                style = KdsTheme.typography.headerLarge
            )
        }
    }
}

@Composable
fun LoadingStatePreview() {
    KdsTheme {
        // Calls the header overload, so the preview includes the app bar.
        LoadingState(header = "Store Locator")
    }
}
