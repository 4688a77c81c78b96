/*
 * Renders one feedback row for an item: a checkbox, a product image loaded by Glide from a URL
 * built with the item's upc, and the item's name and count. The row keeps no state of its own.
 * Each tap is passed to onCheckChanged with the item, and the caller must pass an updated
 * flaggedItems before the box shows the change.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem
import com.skydoves.landscapist.glide.GlideImage

@Composable
internal fun FeedbackItemSection(
    item: TipRateInflatedItem,
    flaggedItems: List<TipRateInflatedItem>,
    onCheckChanged: (TipRateInflatedItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.testTag("feedbackItemSection"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Checked is recomputed on every recomposition by an equality lookup in flaggedItems,
            // which is a linear scan of the list.
            val checked = flaggedItems.contains(item)
            KdsCheckbox(
                checked = checked,
                onCheckedChange = {
                    onCheckChanged(item)
                },
                modifier = Modifier.padding(end = 16.dp),
            )
            // The fixed 64 by 64 dp frame keeps the row the same size whatever the image's
            // dimensions, and Fit scales the picture inside without cropping.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 16.dp)
                    .height(64.dp)
                    .width(64.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                GlideImage(
                    imageModel = stringResource(
                        R.string.tip_rate_img_url,
                        item.upc,
                    ),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    placeHolder = painterResource(
                        R.drawable.image_loading_placeholder,
                    ),
                    error = painterResource(R.drawable.image_unavailable),
                )
            }
        }
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.name,
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.bodySmall,
            )
            // The count is shown with a literal ct suffix, not a string resource.
            Text(
                text = "${item.quantity} ct",
                modifier = Modifier.padding(top = 4.dp),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
@Preview
private fun FeedbackItemSectionPreview() {
    KdsTheme {
    }
}
