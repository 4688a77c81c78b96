/*
 * Renders a full-width section header for the purchased items list from a string resource, in the
 * theme's small header style, with a preview showing it under the theme.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.itemsheader

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * The header text is resolved from the resource at composition time. Start padding is 16dp but end
 * padding is 0dp, so long text can reach the right edge.
 */
@Composable
internal fun ItemsHeaderView(@StringRes headerRes: Int) = Text(
    text = stringResource(headerRes),
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
    style = KdsTheme.typography.headerSmall,
)

/**
 * Wrapping the preview in KdsTheme supplies the typography the header reads.
 */
@Preview
@Composable
private fun ItemsHeaderViewPreview() = KdsTheme {
    ItemsHeaderView(headerRes = R.string.fulfillment_summary_ordered_items)
}
