/*
 * Supplies one shared lazy-list item composable that shows the wrong-query string resource as
 * centered small body text, drawn on the theme's subtle neutral background color.
 */
package com.taltelin.mobile.search.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.search.view.R

/**
 * Holds a singleton list item lambda that shows the wrong-query text
 * with a background, padding, and centered text.
 */
public object `ComposableSingletons$SearchItemsListUIKt` {
    /**
     * The LazyItemScope receiver means this can only run as an item in a lazy list. Background is
     * applied before padding, so the colored area also covers the 56dp horizontal and 8dp vertical
     * padding around the text.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(id = R.string.wrong_query),
            modifier = Modifier
                .background(color = KdsTheme.colors.neutralMoreSubtle)
                .padding(horizontal = 56.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodySmall,
        )
    }
}
