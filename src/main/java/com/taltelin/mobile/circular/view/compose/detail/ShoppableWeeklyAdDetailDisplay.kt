/*
 * Renders one weekly-ad deal as a detail panel: a row split between a product image on the left
 * and deal text on the right, ending with a tappable link that adds the item to the shopping list.
 * ShoppableWeeklyAdDetailDisplay lays out the panel and passes its clipItem lambda unchanged to
 * AddToListLink, which fires it on tap. The image comes from the caller's drawable resource, while
 * the date, price, title and description are fixed literals here.
 */
package com.taltelin.mobile.circular.view.compose.detail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.skydoves.landscapist.glide.GlideImage

/**
 * ShoppableWeeklyAdDetailDisplay displays the detail of the weekly ad
 *
 * @param productImage The product image drawable resource
 * @param clipItem Lambda to be invoked when the "add"
 * link is tapped to add an item to the shopping list
 *
 */
@Composable
fun ShoppableWeeklyAdDetailDisplay(
    @DrawableRes productImage: Int,
    clipItem: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 0.43 and 0.57 add up to 1, so the two columns split the row width
            // between them; on a 360dp-wide row that is about 154.8dp for the image and 205.2dp
            // for the text.
            Column(
                modifier = Modifier.weight(0.43f, true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Pushes the image down by 110dp; the image's fillMaxSize then takes only the
                // height left in this column, not the full height.
                Spacer(modifier = Modifier.height(110.dp))
                // Loads the drawable resource through Glide, showing the loading placeholder until
                // it is ready and the unavailable image if loading fails.
                GlideImage(
                    imageModel = productImage,
                    contentScale = ContentScale.Fit,
                    contentDescription = stringResource(R.string.product_image),
                    error = painterResource(R.drawable.image_unavailable),
                    placeHolder = painterResource(R.drawable.image_loading_placeholder),
                    modifier = Modifier.fillMaxSize()
                )
            }

            Column(
                modifier = Modifier.weight(0.57f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The explicit end padding of 24dp on each text keeps it away from the panel's
                // right edge, and the bottom paddings set the vertical spacing between the texts.
                Text(
                    text = "June 29th - July 5th 2022",
                    modifier = Modifier.padding(top = 32.dp, bottom = 16.dp, end = 24.dp),
                    style = KdsTheme.typography.bodyExtraSmall
                )
                // fontWeight given here takes precedence over the weight in the header style.
                Text(
                    text = "$2.99 /EA when you buy 3",
                    modifier = Modifier.padding(bottom = 4.dp, end = 24.dp),
                    fontWeight = FontWeight.ExtraBold,
                    style = KdsTheme.typography.headerLarge
                )
                Text(
                    text = "Nabisco Family Size Oreo or Chips Ahoy Cookies",
                    modifier = Modifier.padding(bottom = 16.dp, end = 24.dp),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.bodyMedium
                )
                Text(
                    text = "12.2-20 oz or Nabisco Family Size Ritz or Snack Crackers, 10-20.6 oz; Select Varieties",
                    modifier = Modifier.padding(bottom = 14.dp, end = 24.dp),
                    style = KdsTheme.typography.bodyExtraSmall
                )
                // Same lambda the caller supplied; this composable adds no behaviour of its own to
                // the tap.
                AddToListLink(clipItem = clipItem)
            }
        }
    }
}

/**
 * Draws the shopping-list icon and the save-deal label as one row, and calls clipItem on a tap
 * anywhere in that row.
 */
@Composable
fun AddToListLink(clipItem: () -> Unit) {
    // clickable sits on the whole Row, so the icon, the 4dp gap and the label all trigger
    // clipItem.
    Row(
        modifier = Modifier.clickable(
            onClick = { clipItem() }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Fixes the icon at 24dp square, whatever the drawable's own size.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_shopping_list),
                contentDescription = stringResource(R.string.add_to_list_btn),
                modifier = Modifier.fillMaxSize(),
                tint = KdsTheme.colors.accentLessProminent
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        // align(CenterVertically) overrides the row's Top alignment for this label only, so the
        // text is centred against the 24dp icon; fontSize 18.sp overrides the style's own size.
        Text(
            text = stringResource(R.string.save_deal_to_list),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = KdsTheme.colors.accentLessProminent,
            fontSize = 18.sp,
            style = KdsTheme.typography.headerExtraSmall
        )
    }
}
