/*
 * Draws one full-width line of the long-query tip in the design theme's primary text color and
 * small body style, padded 16dp at the sides and 12dp above and below.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.search.view.R

/** The tips row shown above the suggestions while the typed query is too long for suggestions. */
@Composable
fun displayTipsUI() {
    Text(
        text = stringResource(R.string.search_long_query_tips),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = KdsTheme.colors.textColorPrimary,
        style = KdsTheme.typography.bodySmall
    )
}
