/*
 * Renders one product tile of a carousel from a ProductCarouselUIWrapper, using a fixed-width
 * ConstraintLayout whose height comes from the wrapper. The image card fills the top, and the
 * title, price and quantity-limit blocks stack beneath it. The stepper is pinned to the bottom
 * end, over that column. User actions are never handled here: each callback parameter is handed
 * unchanged to a child composable. No state is kept, so the tile changes only when a new wrapper
 * is passed in.
 */
package com.taltelin.mobile.productcarousel.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

/**
 * Stepper enabling, cart quantity and the sign-in route are all read from the wrapper and passed
 * to ProductCarouselStepper, which decides how they combine.
 */
@Composable
fun ProductCarouselCard(
    productCarouselUIWrapper: ProductCarouselUIWrapper,
    productSelected: (String) -> Unit,
    badgeClicked: (Int) -> Unit,
    onStepperQuantityChange: (Int, KdsStepperAction) -> Unit,
    navigateToSignIn: () -> Unit,
    customActionButton: () -> Unit,
) {
    // Padding is applied after the size, so the children lay out inside it; for example a wrapper
    // height of 280 gives a content area of 144 by 272 dp.
    val modifier = Modifier
        .width(160.dp)
        .height(productCarouselUIWrapper.height.dp)
        .padding(8.dp, 4.dp)

    ConstraintLayout(
        modifier = modifier,
    ) {
        // Destructuring is by position, so the names here must stay in the same order as the
        // blocks that use them.
        val (stepper, card, productTitle, salesPrice, quantity) = createRefs()

        // Stepper
        ProductCarouselStepper(
            shouldEnable = productCarouselUIWrapper.shouldEnableStepper,
            modifier = Modifier
                .constrainAs(ref = stepper) {
                    // The stepper has no link to the other refs, so it overlaps the lower blocks
                    // instead of taking space from them.
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, margin = 6.dp)
                },
            maxQuantityInCart = productCarouselUIWrapper.maxQuantityForItem,
            productId = productCarouselUIWrapper.productId,
            onStepperQuantityChange = onStepperQuantityChange,
            navigateToSignIn = navigateToSignIn,
            isItemInCart = productCarouselUIWrapper.isItemAddedToCart,
            customActionButton = customActionButton,
            stepperQuantityInCart = productCarouselUIWrapper.quantityAddedToCart,
        )
        //Card
        ProductCarouselCardSurface(
            productSelected = productSelected,
            productId = productCarouselUIWrapper.productId,
            badgeClicked = badgeClicked,
            modifier = Modifier.constrainAs(ref = card) {
                    // With fillToConstraints in both directions, the card has no size of its own:
                    // it spans the full width and stretches from the 2dp top margin down to the
                    // title's top.
                    top.linkTo(parent.top, margin = 2.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(productTitle.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        ) {
            Card(
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                shape = RoundedCornerShape(16.dp),
                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxSize()
                ) {
                    // Fit keeps the image's aspect ratio, so any leftover space shows the white
                    // background.
                    Image(
                        painter = productCarouselUIWrapper.primaryImage.asPainter(),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxSize()
                    )
                    // The disclaimer is drawn only when the wrapper supplies one, at its own size
                    // in the box's top-start corner, on top of the primary image because it is the
                    // later child.
                    productCarouselUIWrapper.disclaimerImage?.let { disclaimerImage ->
                        Image(
                            painter = disclaimerImage.asPainter(),
                            contentDescription = null,
                        )
                    }
                }
            }
        }
        // Product Title
        ProductCarouselCardTitleBlock(
            productCarouselUIWrapper.productAriaDescriptionAndTitle,
            Modifier.constrainAs(ref = productTitle) {
                top.linkTo(card.bottom)
                start.linkTo(parent.start, 4.dp)
                end.linkTo(parent.end, 4.dp)
                // The title wraps its text height but stays inside its constraints, leaving the
                // rest of the height to the card.
                height = Dimension.preferredWrapContent
            }
        )
        // Sales Price and Tertiary Image
        ProductCarouselCardPricingBlock(
            productCarouselUIWrapper.salePriceText,
            tertiaryImage = productCarouselUIWrapper.tertiaryImage,
            modifier = Modifier.constrainAs(ref = salesPrice) {
                start.linkTo(parent.start, 4.dp)
                end.linkTo(parent.end, 4.dp)
                top.linkTo(productTitle.bottom)
                // The price block takes its content width but is capped by the 4dp margins on both
                // sides.
                width = Dimension.preferredWrapContent
            }
        )
        //Quantity Limit
        ProductCarouselCardQuantityBlock(
            quantityVisible = productCarouselUIWrapper.quantityLimitTextIsVisible,
            quantityText = productCarouselUIWrapper.quantityLimitText,
            modifier = Modifier.constrainAs(ref = quantity) {
                start.linkTo(parent.start, 4.dp)
                end.linkTo(parent.end, 4.dp)
                // The quantity block links to both the price and the parent bottom, anchoring the
                // column to the tile's bottom edge. Whether its text is shown is left to the
                // child, through the visibility flag.
                top.linkTo(salesPrice.bottom, 4.dp)
                bottom.linkTo(parent.bottom, 4.dp)
            }
        )
    }
}
