/*
 * Builds the item-details section header, pairing a fixed title with a pluralized item-count
 * subtitle and passing both to SplitHeader.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.taltelin.mobile.purchasehistory.ereceipt.R

@Composable
internal fun ItemDetailsHeader(itemCount: Int) {
    val title = stringResource(R.string.item_details_section_title)
    val context = LocalContext.current
    // itemCount both selects the plural form and fills its format argument.
    val subtitle = context.resources.getQuantityString(
        R.plurals.item_details_item_count,
        itemCount,
        itemCount
    )
    SplitHeader(title, subtitle)
}
