/*
 * Renders one How It Works block as a bold medium header over a body paragraph, stacked
 * top-aligned and start-aligned in a column that takes the caller's modifier. Fixed spacers
 * separate the title from the body and leave a gap after the body.
 */
package com.taltelin.mobile.locationconsent.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

/** How It Works section containing a [title] and [body]. */
@Composable
fun HowItWorksSection(title: String, body: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = KdsTheme.typography.headerMedium,
            fontWeight = FontWeight.Bold
        )

        // The smaller 12dp gap keeps the title visually tied to its own body.
        Spacer(Modifier.height(12.dp))

        Text(text = body, style = KdsTheme.typography.bodyMedium)

        // This trailing 24dp gap belongs to the section itself, so sections placed one after
        // another are spaced without the caller adding padding.
        Spacer(Modifier.height(24.dp))
    }
}
