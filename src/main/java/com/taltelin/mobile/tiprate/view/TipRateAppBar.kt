/*
 * Draws the top bar for the tip-and-rate flow from a title and the current route. Its close button
 * calls exit with true on every route except THANK_YOU, where it passes false. The title carries
 * the shared test tag so it can be found by that string.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.model.TipRateNavRoute

@Composable
internal fun TipRateAppBar(
    title: String,
    currentRoute: TipRateNavRoute,
    exit: (Boolean) -> Unit
) {
    // Read from the theme on each composition and handed to TopAppBar as its background.
    val backgroundColor: Color = KdsTheme.colors.appBackground

    // Only the title gets a test tag here; the close icon has the content description "Close" and
    // no tag.
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.testTag(TipRateTestTags.AppBar.TITLE_TEXT),
                style = KdsTheme.typography.headerMedium
            )
        },
        navigationIcon = {
            IconButton(
                onClick = { exit(currentRoute != TipRateNavRoute.THANK_YOU) },
                content = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close"
                    )
                }
            )
        },
        backgroundColor = backgroundColor
    )
}
