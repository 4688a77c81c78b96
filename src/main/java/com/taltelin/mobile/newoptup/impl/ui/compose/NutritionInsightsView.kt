/*
 * Draws a fixed, full-width block of two localized texts: a header-styled title above a smaller
 * body. The block has 16 dp padding on every side and 4 dp between the texts. It takes no
 * parameters or state, so its content changes only through the string resources.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme

import com.taltelin.mobile.newoptup.impl.R

/**
 * Shows the nutrition insights title and body text.
 */
@Composable
fun NutritionInsightsView() {
    // Alignment.Start puts both texts at the layout's start edge, which is the right side in
    // right-to-left locales.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val title = stringResource(id = R.string.nutrition_insights_title)
        Text(text = title, style = KdsTheme.typography.headerMedium)
        Text(text = stringResource(id = R.string.nutrition_insights_body), style = KdsTheme.typography.bodySmall)
    }
}
