/*
 * Builds the membership enrollment landing screen in Compose: a banner image sits behind a
 * scrolling list of landing information, membership option tiles, a spacer and a footer
 * disclaimer, and an action frame is pinned over the bottom edge. The caller holds the selected
 * option: tiles report taps through selectedItemGtin13Updated-style callbacks, and the bottom
 * button enrolls whatever gtin13 is currently selected. One LazyListState is shared by the list
 * and the background, so scrolling the list moves the banner. Two previews render the screen with
 * fixed sample data at compact and expanded widths.
 */
package com.taltelin.mobile.membership.enrollment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.elevatedSurface0dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.cart.domain.CheckoutPrice
import com.taltelin.mobile.cart.domain.OriginalPrice
import com.taltelin.mobile.checkout.service.domain.CheckoutProduct
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostAddressItem
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipSubscriptionOption
import com.taltelin.mobile.membership.enrollment.model.enrollment.MembershipOptionListState
import com.taltelin.mobile.membership.enrollment.ui.enroll.MembershipEnrollmentLandingInformation
import com.taltelin.mobile.membership.enrollment.ui.enroll.MembershipOptionTile
import com.taltelin.mobile.membership.enrollment.ui.management.widget.MembershipLandingActionFrame
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipItem
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

/**
 * Main membership Landing page View.
 * Has a background with a parallax image.
 * @param optionState landing page state
 * @param selectedItemGtin13 currently selected membership option
 * @param selectedItemUpdatedToGtin13 fun to update selected membership option
 * @param enrollNowInGtin13 enroll in a specific membership option (by gtin13)
 * @param enrollingNow enroll now async action is in progress
 * @param creatingCheckoutError a potential error that may have occurred during enrollment
 * @param widthSizeClass the window size class
 * @param modifier modifier for this View
 */
@Composable
fun MembershipBenefitsList(
    optionState: MembershipOptionListState.Populated,
    selectedItemGtin13: String?,
    selectedItemUpdatedToGtin13: (String) -> Unit,
    enrollNowInGtin13: (String) -> Unit,
    enrollingNow: Boolean,
    creatingCheckoutError: StringResult?,
    widthSizeClass: WindowSizeClass,
    modifier: Modifier = Modifier,
    boostAddress: BoostAddressItem?,
    onEditAddressClicked: () -> Unit
) {
    // Fixed sizes for the screen: side margin for tiles, height reserved for the overlaid button,
    // and banner height, which is used only in the wide layout.
    val horizontalMargin: Dp = 24.dp
    val buttonAppearanceHeight: Dp = 72.dp
    val backgroundHeight: Dp = 366.dp
    val isWideScreen = widthSizeClass == WindowSizeClass.EXPANDED
    // The gap after the tiles is doubled on expanded windows, 160dp instead of 80dp; any other
    // size class counts as narrow.
    val landingBackgroundSpacerHeight: Dp = if (isWideScreen) 160.dp else 80.dp

    // Number of option tiles per list row: two side by side on EXPANDED windows, otherwise one per
    // row.
    val horizontalChunkSize = if (isWideScreen) 2 else 1

    // Caps each tile so that a full row fits inside the tablet max width after both 24dp margins.
    // For example, if the resource were 800dp with two columns, 800 / 2 - 48 = 352dp per tile;
    // with one column it would be 752dp.
    val maxRowTileColumnWidth = dimensionResource(R.dimen.tablet_width_max)
        .div(horizontalChunkSize) - (horizontalMargin.times(2))

    // Groups options into rows and numbers them, e.g. five options on a wide screen become rows
    // 0:[a,b], 1:[c,d], 2:[e]. The last row may be short, and an empty option list yields no rows.
    // The row number later becomes the item key that drives the parallax.
    val membershipOptionsRows = optionState.boostOptions
        .chunked(horizontalChunkSize)
        .withIndex()
        .map { (index, rowTileOptions) ->
            Pair(
                index,
                rowTileOptions
            )
        }

    // On expanded windows tiles keep their natural width so two can share a row; otherwise each
    // tile stretches across the width.
    val optionModifier = if (widthSizeClass == WindowSizeClass.EXPANDED) { Modifier } else { Modifier.fillMaxWidth() }

    // allows fancy background container separate from parallax background image
    val lazyListState: LazyListState = rememberLazyListState()

    // The graphicsLayer block reads the list layout when the layer is drawn, so the banner follows
    // scrolling. It looks for the visible item whose key is 0, which is the first options row, and
    // moves the banner down to that row's top plus a third of its height. For example, offset 400
    // and size 300 give 500. A row partly above the top gives a negative value that is clamped to
    // 0, and when the row is not visible at all the translation is 0.
    val parallaxBackgroundModifier = Modifier.graphicsLayer {
        val targetItem = lazyListState.layoutInfo.visibleItemsInfo
            .find { info -> info.key == 0 }
        val translateTarget =
            targetItem?.let { (it.offset + (it.size / 3f)).toFloat().coerceAtLeast(0f) } ?: 0f
        translationY = translateTarget
    }

    // Children are stacked in declaration order, so the banner is drawn first, the list over it,
    // and the action frame last and on top.
    Box(
        modifier = modifier
            .background(KdsTheme.colors.elevatedSurface0dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // background arrows parallax background
        if (isWideScreen) {
            // The wide layout centers the multi-arrow artwork in a fixed-height band that spans
            // the full width, scaled to fill that height.
            Row(
                parallaxBackgroundModifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(backgroundHeight)
                        .background(colorResource(R.color.color_enrollment_banner_background)),
                    painter = painterResource(R.drawable.arrows),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillHeight
                )
            }
        } else {
            // The narrow layout stretches the single-arrow artwork over the whole box, with
            // FillBounds ignoring its aspect ratio.
            Row(
                parallaxBackgroundModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.color_enrollment_banner_background)),
                    painter = painterResource(R.drawable.single_arrow),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        // foreground list
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty text row at the top of the list; it has no explicit key, so the parallax
            // lookup never matches it.
            item {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 0.dp),
                        text = ""
                    )
                }
            }

            // Title, benefits and the address block, with the address edit callback shared with
            // the bottom frame.
            item {
                MembershipEnrollmentLandingInformation(
                    landingViewTitle = optionState.landingViewTitle,
                    landingBenefits = optionState.landingBenefits,
                    boostAddress = boostAddress,
                    onEditAddressClicked = onEditAddressClicked,
                    widthSizeClass = widthSizeClass
                )
            }

            // A second empty text row separating the landing information from the option tiles.
            item {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 0.dp),
                        text = ""
                    )
                }
            }

            // Each row becomes one keyed list item, keyed by its row number. Keys stay unique
            // because the indices are unique, and row 0 is the item the banner tracks.
            membershipOptionsRows.forEach {
                val (index, rowTileOptions) = it
                item(key = index) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each tile receives the current selection and the update callback, so
                        // highlighting a tile is left to the caller. The 24dp side margins, 16dp
                        // bottom gap and width cap are added on top of the size-class modifier.
                        rowTileOptions.forEach { optionItem ->
                            MembershipOptionTile(
                                optionItem,
                                selectedItemGtin13,
                                selectedItemUpdatedToGtin13,
                                optionModifier
                                    .padding(
                                        horizontal = horizontalMargin,
                                        vertical = 0.dp
                                    )
                                    .padding(bottom = 16.dp)
                                    .widthIn(min = 0.dp, max = maxRowTileColumnWidth)
                            )
                        }
                    }
                }
            }

            // Space between the last tile row and the footer, sized per window class.
            item {
                Spacer(
                    modifier = Modifier
                        .height(landingBackgroundSpacerHeight)
                )
            }

            // The footer row paints the surface color across the full width, so the banner does
            // not show behind the disclaimer.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(KdsTheme.colors.elevatedSurface0dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The bottom padding is the button height plus 44dp, which is 116dp. This lets
                    // the disclaimer scroll clear of the action frame that covers the bottom of
                    // the box.
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 36.dp, vertical = 0.dp)
                            .padding(top = 44.dp, bottom = buttonAppearanceHeight + 44.dp),
                        text = stringResource(R.string.membership_footer_disclaimer)
                    )
                }
            }
        } // end lazy column of list items for the main container

        // this is the button that lives over the bottom of the parent box in a framed container
        val frameContainerShowing =
            boostAddress != null && boostAddress.isAddressAvailable

        // Enrolls in the selected gtin13. With no selection, a click does nothing.
        val onClicked: () -> Unit = {
            selectedItemGtin13?.let { enrollNowInGtin13(it) }
        }

        // Aligned to the bottom of the box over the list, the frame receives the button title, the
        // click handler, the in-progress flag, the edit callback and any checkout error.
        MembershipLandingActionFrame(
            frameContainerShowing,
            optionState.selectSubscriptionButtonTitle,
            onClicked,
            enrollingNow,
            onEditAddressClicked,
            creatingCheckoutError,
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Preview data: two membership options, each with a 12-month and a 1-month item, no other entries,
 * and both trailing fields left at false and null.
 */
private val populated = MembershipOptionListState.Populated(
    boostOptions = listOf(
        BoostMembershipSubscriptionOption(
            membership = Membership(
                id = "999",
                items = listOf(
                    MembershipItem(
                        gtin13 = "123",
                        originalPrice = OriginalPrice(
                            CheckoutPrice(
                                price = 59.0
                            ),
                            null
                        ),
                        product = CheckoutProduct(
                            subscriptionDurationQuantity = 12,
                            subscriptionDurationUomName = "Months"
                        )
                    ),
                    MembershipItem(
                        gtin13 = "101",
                        originalPrice = OriginalPrice(
                            CheckoutPrice(
                                price = 7.99
                            ),
                            null
                        ),
                        product = CheckoutProduct(
                            subscriptionDurationQuantity = 1,
                            subscriptionDurationUomName = "Months"
                        )
                    )
                )
            ),
            emptyList(),
            false,
            null
        ),
        BoostMembershipSubscriptionOption(
            membership = Membership(
                id = "111",
                items = listOf(
                    MembershipItem(
                        gtin13 = "456",
                        originalPrice = OriginalPrice(
                            CheckoutPrice(
                                price = 99.0
                            ),
                            null
                        ),
                        product = CheckoutProduct(
                            subscriptionDurationQuantity = 12,
                            subscriptionDurationUomName = "Months"
                        )
                    ),
                    MembershipItem(
                        gtin13 = "789",
                        originalPrice = OriginalPrice(
                            CheckoutPrice(
                                price = 9.99
                            ),
                            null
                        ),
                        product = CheckoutProduct(
                            subscriptionDurationQuantity = 1,
                            subscriptionDurationUomName = "Months"
                        )
                    )
                )
            ),
            emptyList(),
            false,
            null
        )
    )
)

/**
 * Compact preview: with no selection the button click is a no-op, with a null address the frame
 * container stays hidden, and a sample error resource is passed in.
 */
@Preview(name = "membership_membership_list_preview")
@Composable
private fun MembershipBenefitsListPreview() {
    // Wrapping in KdsTheme lets the KdsTheme.colors lookups inside the screen resolve.
    KdsTheme {
        MembershipBenefitsList(
            optionState = populated,
            selectedItemGtin13 = null,
            selectedItemUpdatedToGtin13 = {},
            enrollNowInGtin13 = { /* Empty */ },
            enrollingNow = false,
            creatingCheckoutError = Resource(R.string.end_of_list_error_loading),
            widthSizeClass = WindowSizeClass.COMPACT,
            boostAddress = null,
            onEditAddressClicked = {}
        )
    }
}

/**
 * The tablet-sized preview uses EXPANDED, so the two sample options share a single row (row 0) and
 * the wide arrow banner is drawn.
 */
@Preview(
    name = "membership_membership_list_preview_large",
    device = Devices.PIXEL_C
)
@Composable
private fun MembershipBenefitsListPreviewLarge() {
    // Same inputs as the compact preview, so the only differences are the device and the size
    // class.
    KdsTheme {
        MembershipBenefitsList(
            optionState = populated,
            selectedItemGtin13 = null,
            selectedItemUpdatedToGtin13 = {},
            enrollNowInGtin13 = { /* Empty */ },
            enrollingNow = false,
            creatingCheckoutError = Resource(R.string.end_of_list_error_loading),
            widthSizeClass = WindowSizeClass.EXPANDED,
            boostAddress = null,
            onEditAddressClicked = {}
        )
    }
}
