/*
 * Renders one order as a card: a header with the date, item count and overall score, a segmented
 * score bar, the three category percentages, and a collapsible horizontal list of products.
 * OrderComponent does not hold the expanded state. It receives isExpanded and reports chevron taps
 * through changeState, so the caller owns the toggle. Product taps go out through navigateToPdp
 * with the product's UPC and its position in the list. When an order has no products but a filter
 * is applied, the expanded area shows an alert message in place of the list.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.elevatedBackground0dp
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.DualColorPercentageIndicator
import com.taltelin.mobile.compose.pluralResource
import com.taltelin.mobile.newoptup.impl.R
import com.taltelin.mobile.newoptup.impl.model.OptUpProductWrapper
import com.taltelin.mobile.newoptup.impl.model.OptUpScoresWrapper
import com.taltelin.mobile.newoptup.impl.model.RatingFilters
import com.skydoves.landscapist.glide.GlideImage

/**
 * Lays out two weighted columns. The left one has the order details and the expandable section,
 * and the right one has the chevron. Both columns use the same visibility condition, so the
 * chevron is only offered when there is something to expand.
 */
@Composable
internal fun OrderComponent(
    orderId: String,
    orderDate: String,
    productsCount: Int,
    orderScore: OptUpScoresWrapper,
    isExpanded: Boolean,
    filters: RatingFilters?,
    changeState: (String, Boolean) -> Unit,
    products: List<OptUpProductWrapper>,
    navigateToPdp: (String, Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights .95 and .1 sum to 1.05, so this column gets about 0.95 / 1.05 ≈ 90% of the row
        // width after padding. The chevron column gets the remaining ≈ 10%.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(.95f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OrderInfo(orderDate, productsCount, orderScore.overallScore)
            Spacer(modifier = Modifier.size(4.dp))
            ScoreBar(orderScore)
            Spacer(modifier = Modifier.size(4.dp))
            ScoresList(orderScore)
            Spacer(modifier = Modifier.size(16.dp))
            // The expandable area exists only if there are products or a non-null filter reports
            // isFilterApplied. With an empty list and a null or inactive filter, nothing is
            // rendered below the scores. This must stay in step with the matching check on the
            // chevron column.
            if (products.isNotEmpty() || filters?.isFilterApplied == true) {
                AnimatedVisibility(visible = isExpanded) {
                    // When products is empty here, the outer check guarantees that filters is
                    // non-null with a filter applied. In that case the user sees an alert naming
                    // the filter instead of an empty row, and the empty-string fallback for
                    // displayText is not reached.
                    if (products.isNotEmpty()) {
                        ProductsList(products, navigateToPdp)
                    } else {
                        KdsInlineMessage(
                            message = stringResource(
                                R.string.no_products_with_selected_filter,
                                filters?.displayText ?: ""
                            ),
                            style = KdsMessageStyle.NON_INTERACTIVE_CALLOUT_SUBTLE_FILL,
                            state = ValidationMessageState.ALERT
                        )
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(.1f)
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is the same condition as the expandable section. Without it, a chevron could
            // toggle an area that never renders.
            if (products.isNotEmpty() || filters?.isFilterApplied == true) {
                Image(
                    modifier = Modifier
                        .size(32.dp)
                        .clickable {
                            // This passes the state before the tap, not its negation, so the
                            // caller must flip it. For example, a collapsed order sends (orderId,
                            // false), and the caller should store true.
                            changeState(orderId, isExpanded)
                        },
                    painter = if (isExpanded) {
                        painterResource(id = R.drawable.kds_icons_chevron_up)
                    } else {
                        painterResource(id = R.drawable.kds_icons_chevron_down)
                    },
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Draws an 8dp filled circle in the category color, followed by the percentage formatted through
 * the score_percentage string resource in secondary text color.
 */
@Composable
private fun ScoreDetails(color: Color, percentage: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Canvas(
            modifier = Modifier.size(8.dp),
            onDraw = {
                drawCircle(
                    color = color
                )
            }
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = stringResource(R.string.score_percentage, percentage),
            style = KdsTheme.typography.bodyMedium,
            color = KdsTheme.colors.textColorSecondary
        )
    }
}

/**
 * Spreads two stacked text pairs to opposite edges. The left pair holds the date and the
 * pluralized item count, and the right pair holds the overall score and its title. productsCount
 * is passed both as the plural quantity and as the format argument, so 2 selects the plural form
 * and fills in "2".
 */
@Composable
private fun OrderInfo(
    orderDate: String,
    productsCount: Int,
    overallScore: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = orderDate,
                style = KdsTheme.typography.bodyLarge
            )
            Text(
                text = pluralResource(
                    R.plurals.items_count_in_order,
                    productsCount,
                    arrayOf(productsCount),
                ),
                style = KdsTheme.typography.bodySmall,
                color = KdsTheme.colors.textColorSecondary
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = overallScore.toString(),
                style = KdsTheme.typography.bodyLarge
            )
            Text(
                text = stringResource(R.string.optup_score_title),
                style = KdsTheme.typography.bodyExtraSmall,
                color = KdsTheme.colors.textColorSecondary
            )
        }
    }
}

/**
 * Shows a bar with the percentages for each score
 *
 * @param wrapper: Scores` wrapper class
 */
@Composable
private fun ScoreBar(wrapper: OptUpScoresWrapper) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each view from toOptUpScoresView becomes one 4dp-high segment whose share of the width
        // is its weight relative to the sum of all weights. Compose rejects a non-positive weight,
        // so every view must carry a weight above zero. Each segment rounds only its start and end
        // corners by the dp values it carries.
        wrapper.toOptUpScoresView().forEach { optUpScoreView ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .weight(optUpScoreView.weight)
                    .background(
                        colorResource(optUpScoreView.backGroundColor),
                        shape = RoundedCornerShape(
                            topStart = optUpScoreView.startCorner.dp,
                            bottomStart = optUpScoreView.startCorner.dp,
                            topEnd = optUpScoreView.endCorner.dp,
                            bottomEnd = optUpScoreView.endCorner.dp
                        )
                    )
            )

        }
    }
}

/**
 * Shows the maintain, moderate and minimize percentages in that fixed order, each with its own
 * color resource. The inner full-width row's SpaceBetween decides the spacing, so the first entry
 * sits at the start, the last at the end, and the middle one is centered between them.
 */
@Composable
private fun ScoresList(wrapper: OptUpScoresWrapper) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ScoreDetails(colorResource(R.color.color_maintain), wrapper.maintainScore)
            ScoreDetails(colorResource(R.color.color_moderate), wrapper.moderateScore)
            ScoreDetails(colorResource(R.color.color_minimize), wrapper.minimizeScore)
        }
    }
}

@Composable
private fun ProductsList(products: List<OptUpProductWrapper>, navigateToPdp: (String, Int) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // Items are keyed by UPC so that Compose can keep item state across list changes. LazyRow
        // keys must be unique, so duplicate UPCs in one order would make the list fail at runtime.
        itemsIndexed(
            items = products,
            key = { _, item -> item.upc }
        ) { index, item ->
            MniProduct(wrapper = item, navigateToPdp = navigateToPdp, index = index)
        }
    }
}

/**
 * Draws a 100dp product image with a nutrition badge overlaid at its top-start corner. Tapping the
 * image calls navigateToPdp with the UPC and the index this item had in the list.
 */
@Composable
internal fun MniProduct(
    wrapper: OptUpProductWrapper,
    navigateToPdp: (String, Int) -> Unit,
    index: Int
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Glide loads the image from imgUrl and shows the placeholder drawable until it arrives.
        // ContentScale.Inside only shrinks an image to fit within 100dp and never enlarges a
        // smaller one.
        GlideImage(
            imageModel = wrapper.imgUrl,
            modifier = Modifier
                .size(100.dp)
                .clickable {
                    navigateToPdp(wrapper.upc, index)
                },
            contentScale = ContentScale.Inside,
            contentDescription = wrapper.description,
            placeHolder = painterResource(id = R.drawable.image_loading_placeholder),
        )
        // This is a circular badge in the elevated background color that stacks the ring indicator
        // and the rating number at its center.
        Box(
            modifier = Modifier
                .background(KdsTheme.colors.elevatedBackground0dp, CircleShape)
                .size(38.dp)
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            // The rating is treated as a value out of 100. Converting to Float before dividing
            // keeps the fraction, so 75 becomes 0.75 rather than integer 0.
            DualColorPercentageIndicator(
                backgroundColor = colorResource(id = wrapper.backgroundColor),
                progressColor = colorResource(id = wrapper.color),
                size = 32.dp,
                progress = wrapper.nutritionalRating.toFloat() / 100
            )
            Text(
                text = wrapper.nutritionalRating.toString(),
                style = KdsTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The preview renders an expanded order with two products and no filter, so the product list
 * branch is shown. The category scores 50/25/25 add up to 100.
 */
@Preview
@Composable
private fun OrderDemo() {
    KdsTheme {
        OrderComponent(
            orderId = "1",
            orderDate = "Jan 1, 2023, 6:46 PM",
            productsCount = 2,
            orderScore = OptUpScoresWrapper(
                maintainScore = 50,
                moderateScore = 25,
                minimizeScore = 25,
                overallScore = 82
            ),
            isExpanded = true,
            products = listOf(
                OptUpProductWrapper(
                    upc = "",
                    imgUrl = "",
                    description = "Product1",
                    nutritionalRating = 75,
                ),
                OptUpProductWrapper(
                    upc = "23",
                    imgUrl = "",
                    description = "Product2",
                    nutritionalRating = 79,
                ),
            ),
            changeState = { _, _ -> },
            filters = null,
            navigateToPdp = { _, _ -> }
        )
    }
}

/**
 * This uses the same sample data as the preview above, with distinct UPCs "123" and "23" for the
 * two products.
 */
@Preview
@Composable
private fun OrderDemoDarkMode() {
    KdsTheme {
        OrderComponent(
            orderId = "1",
            orderDate = "Jan 1, 2023, 6:46 PM",
            productsCount = 2,
            orderScore = OptUpScoresWrapper(
                maintainScore = 50,
                moderateScore = 25,
                minimizeScore = 25,
                overallScore = 82
            ),
            isExpanded = true,
            products = listOf(
                OptUpProductWrapper(
                    upc = "123",
                    imgUrl = "",
                    description = "Product1",
                    nutritionalRating = 75,
                ),
                OptUpProductWrapper(
                    upc = "23",
                    imgUrl = "",
                    description = "Product2",
                    nutritionalRating = 79,
                ),
            ),
            changeState = { _, _ -> },
            filters = null,
            navigateToPdp = { _, _ -> }
        )
    }
}
