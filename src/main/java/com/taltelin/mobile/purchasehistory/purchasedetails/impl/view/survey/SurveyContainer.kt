/*
 * Wraps survey content in a full-width column with a background picked by UI mode, 24 dp side
 * padding and 20 dp top and bottom padding, with children stacked from the top and centered
 * horizontally.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.ui.extensions.isDarkMode

@Composable
fun SurveyContainer(
    content: @Composable () -> Unit,
) {
    // Background comes before padding in the modifier chain, so the color also fills the padded
    // margin; the system dark-theme flag is passed as input to LocalUIMode's isDarkMode check.
    Column(
        modifier = Modifier
            .background(color = colorResource(id = if (LocalUIMode.current.isDarkMode(isSystemInDarkTheme())) R.color.kds_background_color_neutral_elevation_12 else R.color.kds_surface_color_neutral_50))
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The lambda has no ColumnScope receiver, but whatever it emits still becomes an item of
        // this column.
        content()
    }
}
