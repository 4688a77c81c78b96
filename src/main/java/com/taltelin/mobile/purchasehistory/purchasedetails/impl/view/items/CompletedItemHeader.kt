/*
 * Draws the gap above a completed purchased item, and optionally a tag row inside it.
 * CompletedItemHeader reads showTags, featured and tag from the item and chooses between a spaced
 * tag row and a plain gap. TagRow lays out an optional flag icon with "Featured" text and an
 * optional styled tag from left to right, labelling each with a CompletedItemHeaderTags constant
 * for UI tests.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.tag.KdsTag
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * Completed item header
 */
@Composable
fun CompletedItemHeader(item: CompletedPurchasedItemData) {
    // With tags, 8 dp above and 4 dp below frame the row, which is 12 dp of spacing plus the row's
    // height. Without tags, a single 16 dp gap is used instead.
    if (item.showTags) {
        Spacer(Modifier.height(8.dp))
        // Even when showTags is true, the row holds only its leading spacer if featured is false
        // and tag is null.
        TagRow(item.featured, item.tag)
        Spacer(Modifier.height(4.dp))
    } else {
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun TagRow(featured: Boolean, data: CompletedPurchasedItemData.TagData?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                testTag = "Completed Header"
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 8 dp indent always comes first, whichever of the icon and tag follow.
        Spacer(Modifier.width(8.dp))
        if (featured) {
            // With a null contentDescription, accessibility services skip the icon, and the
            // "Featured" text beside it carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_flag),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.kds_size_image_icon_utility_extra_small))
                    .testTag(CompletedItemHeaderTags.FEATURED_ICON)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "Featured",
                modifier = Modifier.semantics {
                    testTag = CompletedItemHeaderTags.FEATURED_TEXT
                },
                style = KdsTheme.typography.bodyExtraSmall
            )
        }
        // A null tag shows no tag. When both appear, the tag follows the Featured text with no
        // spacer between them.
        if (data != null) {
            KdsTag(
                text = data.stringResult.stringResult(),
                modifier = Modifier.semantics {
                    testTag = CompletedItemHeaderTags.TAG
                },
                style = data.style,
                size = ComponentSize.COMPACT
            )
        }
    }
}
