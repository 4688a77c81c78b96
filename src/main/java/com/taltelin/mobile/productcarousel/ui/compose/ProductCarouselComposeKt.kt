/*
 * Renders a single bordered product card. The card has a top row with a featured flag and a
 * list-count badge, then a tappable block with image, nutrition rating, price, title and
 * description, then an optional savings strip, then one action control picked from the
 * ProductCarouselAction variant. Data flows one way, from the ProductCarouselUIWrapper down into
 * the private composables below. User input flows back out only through the callback lambdas given
 * to ProductCarouselCard. No state is kept here except lambdas wrapped in remember, which are
 * keyed on the incoming callbacks so children get a stable instance until a callback changes.
 */
package com.taltelin.mobile.productcarousel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.design.compose.components.KdsStepperStyle
import com.taltelin.design.compose.components.KdsStepperWithoutRemember
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.extensions.textColorStaticDark
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.product.compose.inventory.AddToListButtonNoPadding
import com.taltelin.mobile.productcarousel.ui.R
import com.taltelin.mobile.productcarousel.ui.model.NutritionRatingLevels
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper
import com.skydoves.landscapist.glide.GlideImage
import java.math.BigDecimal

/**
 * Product carousel card.
 *
 * @param productCarouselUIWrapper [ProductCarouselUIWrapper] model.
 * @param productSelected lambda to emit selected product's upc.
 * @param badgeClicked lambda to invoke when add to list badge is clicked.
 * @param customActionButton lambda to handle custom action.
 */
@Composable
fun ProductCarouselCard(
    productCarouselUIWrapper: ProductCarouselUIWrapper,
    badgeClicked: (Int) -> Unit,
    onStepperQuantityChange: (quantity: Int, action: KdsStepperAction) -> Unit,
    productSelected: (String) -> Unit,
    navigateToSignIn: () -> Unit,
    customActionButton: () -> Unit = {}
) {
    // The private composables below read KdsTheme.typography and KdsTheme.colors, so the whole
    // card is built inside this theme wrapper.
    KdsTheme {
        // Elevation is zero, so the card is outlined by the 1dp divider-colored border rather than
        // by a shadow.
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = colorResource(R.color.product_carousel_card_background),
            border = BorderStroke(
                1.dp,
                colorResource(R.color.commonDivider)
            ),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = CenterHorizontally
            ) {
                // This row is a sibling of the clickable Column, not inside it, so a tap on the
                // list badge does not also fire productSelected.
                FeaturedAndShoppingListSection(
                    isFeatured = productCarouselUIWrapper.productCarouselWrapper.isFeatured,
                    listQuantity = productCarouselUIWrapper.productCarouselWrapper.listCount,
                    badgeClicked = badgeClicked,
                    showListBadge = productCarouselUIWrapper.showBadge
                )

                // Only the image, nutrition and title/price block reacts to the card tap. It
                // reports the product's upc through productSelected, the same lambda later passed
                // to the action area as openPdp.
                Column(
                    modifier = Modifier.clickable {
                        productSelected(productCarouselUIWrapper.productCarouselWrapper.upc)
                    },
                    horizontalAlignment = CenterHorizontally
                ) {
                    ProductImageSection(
                        imageUrl = productCarouselUIWrapper.productCarouselWrapper.imageUrl,
                        productTitle = productCarouselUIWrapper.productCarouselWrapper.title
                    )

                    // A null rating falls back to 0, so the indicator is still drawn, showing "0"
                    // with an empty arc, rather than being hidden.
                    ProductNutritionInfo(productCarouselUIWrapper.productCarouselWrapper.nutritionalRating ?: 0)

                    ProductTitleAndPrice(
                        title = productCarouselUIWrapper.productCarouselWrapper.title,
                        regularPrice = productCarouselUIWrapper.productCarouselWrapper.regularPrice,
                        promoPrice = productCarouselUIWrapper.productCarouselWrapper.promoPrice,
                        description = productCarouselUIWrapper.productCarouselWrapper.description,
                        showEach = productCarouselUIWrapper.productCarouselWrapper.showEach
                    )
                }
                // The savings strip is composed only when the model carries a non-null displayTag.
                productCarouselUIWrapper.productCarouselWrapper.displayTag?.let {
                    SavingTag(displayTag = it)
                }
                // upc and actionButton are passed by position, matching the first two parameters
                // of ProductCarouselActionButton.
                ProductCarouselActionButton(
                    productCarouselUIWrapper.productCarouselWrapper.upc,
                    productCarouselUIWrapper.actionButton,
                    onStepperQuantityChange = onStepperQuantityChange,
                    openPdp = productSelected,
                    navigateToSignIn = navigateToSignIn,
                    customActionButton = customActionButton
                )
            }
        }
    }
}

/**
 * The row is at least 32dp tall even when neither the flag nor the badge is shown. With
 * isFeatured, SpaceBetween pushes the flag to the start and the badge to the end. Without it, End
 * keeps the badge at the right edge, and the empty start Column takes no visible space.
 */
@Composable
private fun FeaturedAndShoppingListSection(isFeatured: Boolean, listQuantity: Int, badgeClicked: (Int) -> Unit, showListBadge: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(1f).heightIn(min = 32.dp),
        horizontalArrangement = if (isFeatured) Arrangement.SpaceBetween else Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The flag icon has a null contentDescription, so only the label text describes the
            // featured state.
            if (isFeatured) {
                Column(verticalArrangement = Arrangement.Center) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(id = R.drawable.kds_icons_flag),
                            contentDescription = null
                        )

                        Text(
                            text = stringResource(id = R.string.featured_label),
                            style = KdsTheme.typography.bodySmall
                        )
                    }
                }
            }
        }

        // The badge is left out entirely when showListBadge is false, whatever listQuantity holds.
        if (showListBadge) {
            Column(
                modifier = Modifier.padding(end = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The wrapper lambda is rebuilt only when badgeClicked changes, so
                // AddToListButtonNoPadding keeps the same callback instance across recompositions.
                // The Int the badge reports is passed straight through.
                AddToListButtonNoPadding(listQuantity, remember(badgeClicked) { { badgeClicked(it) } })
            }
        }
    }
}

/**
 * Picks exactly one control for the action variant. Any variant not listed falls into the empty
 * else branch and shows nothing but the trailing 4dp spacer.
 */
@Composable
private fun ProductCarouselActionButton(
    upc: String,
    action: ProductCarouselAction,
    onStepperQuantityChange: (quantity: Int, action: KdsStepperAction) -> Unit,
    openPdp: (String) -> Unit,
    navigateToSignIn: () -> Unit,
    customActionButton: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        when (action) {
            is ProductCarouselAction.AddToCartStepper -> {
                // The cart stepper is bounded by the model's minQuantity and maxQuantity. Both its
                // label and its descriptive text come from string results held in the action.
                KdsStepperWithoutRemember(
                    modifier = Modifier.fillMaxWidth(1f),
                    currentQuantity = action.cartQuantity,
                    minimumQuantity = action.minQuantity,
                    maximumQuantity = action.maxQuantity,
                    stepperStyle = KdsStepperStyle.PrimaryCallToAction(action.callToActionText.stringResult()),
                    componentSize = ComponentSize.COMPACT,
                    descriptiveText = action.descriptiveText.stringResult(),
                    onQuantityChanged = remember(onStepperQuantityChange) {
                        { quantity: Int, stepperAction: KdsStepperAction -> onStepperQuantityChange(quantity, stepperAction) }
                    }
                )
            }
            is ProductCarouselAction.AddToListStepper -> {
                // Unlike the cart stepper, this one passes neither minimumQuantity nor
                // maximumQuantity. It reports through the same onStepperQuantityChange, which
                // receives only the quantity and KdsStepperAction, with nothing saying which
                // stepper variant sent it.
                KdsStepperWithoutRemember(
                    modifier = Modifier.fillMaxWidth(1f),
                    currentQuantity = action.listQuantity,
                    stepperStyle = KdsStepperStyle.PrimaryCallToAction(action.callToActionText.stringResult()),
                    componentSize = ComponentSize.COMPACT,
                    descriptiveText = action.descriptiveText.stringResult(),
                    onQuantityChanged = remember(onStepperQuantityChange) {
                        { quantity: Int, stepperAction: KdsStepperAction -> onStepperQuantityChange(quantity, stepperAction) }
                    },
                )
            }
            is ProductCarouselAction.SecondaryActionButton -> {
                // The lambda is keyed on both openPdp and upc, so a card that is recomposed with a
                // different product gets a callback that opens the new upc, not the old one.
                KdsButton(
                    onClick = remember(openPdp, upc) { { openPdp(upc) } },
                    modifier = Modifier.fillMaxWidth(1f),
                    text = action.buttonText.stringResult(),
                    style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                    size = ComponentSize.COMPACT
                )
            }
            // This branch matches by equality, not by type, so SignInButton is a single value with
            // no data. That is why its text comes from a fixed string resource instead of the
            // model.
            ProductCarouselAction.SignInButton -> {
                KdsButton(
                    onClick = remember(navigateToSignIn) { { navigateToSignIn() } },
                    modifier = Modifier.fillMaxWidth(1f),
                    text = stringResource(id = R.string.product_sign_in),
                    style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                    size = ComponentSize.COMPACT
                )
            }
            is ProductCarouselAction.Unavailable -> {
                // The unavailable state has no tap target. It shows only centered
                // secondary-colored text, padded 12dp above and 16dp below.
                Column {
                    Spacer(modifier = Modifier.size(12.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(1f),
                        text = action.unavailableMessage.stringResult(),
                        textAlign = TextAlign.Center,
                        color = KdsTheme.colors.textColorSecondary
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
            is ProductCarouselAction.CustomActionButton -> {
                // This calls customActionButton, which defaults to an empty lambda in
                // ProductCarouselCard, so a caller that omits it gets a button that does nothing
                // when tapped.
                KdsButton(
                    onClick = remember(customActionButton) { { customActionButton() } },
                    modifier = Modifier.fillMaxWidth(1f),
                    text = action.buttonText.stringResult(),
                    style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                    size = ComponentSize.COMPACT
                )
            }
            else -> {}
        }
        // Added after whichever branch ran, including the empty else branch, so the card always
        // ends with at least 4dp of space.
        Spacer(modifier = Modifier.size(4.dp))
    }
}

/**
 * A null, empty or whitespace-only imageUrl shows the bundled unavailable image. Any other value
 * is loaded by Glide, with a loading placeholder shown meanwhile. Both branches use a 78dp box, so
 * the card height does not change between them, and both use the title as the accessibility
 * description.
 */
@Composable
private fun ProductImageSection(
    imageUrl: String?,
    productTitle: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = CenterHorizontally
    ) {
        when {
            imageUrl.isNullOrBlank() -> {
                Image(
                    painter = painterResource(id = R.drawable.image_unavailable),
                    contentDescription = productTitle,
                    modifier = Modifier.size(78.dp)
                )
            }
            else -> {
                GlideImage(
                    imageModel = imageUrl,
                    modifier = Modifier.size(78.dp),
                    contentScale = ContentScale.Fit,
                    contentDescription = productTitle,
                    placeHolder = painterResource(id = R.drawable.image_loading_placeholder)
                )
            }
        }
    }
}

/**
 * Shows the price line, then the bold title, then an optional one-line description, all
 * left-aligned across the full width.
 */
@Composable
private fun ProductTitleAndPrice(
    title: String,
    regularPrice: BigDecimal,
    promoPrice: BigDecimal?,
    description: String?,
    showEach: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The check converts to Double and tests only regularPrice. Any zero or negative regular
        // price takes the else branch even when a promo price exists, so regular 0.00 with promo
        // 1.99 shows the fixed text and no price.
        if (regularPrice.toDouble() > 0.0) {
            // With promoPrice 2.50, regularPrice 3.00 and showEach false, 2.50 is shown with 3.00
            // struck through. With showEach true, nothing is struck through.
            KdsSuperscriptPrice(
                currentPrice = (promoPrice ?: regularPrice).toDouble(),
                modifier = Modifier.padding(8.dp),
                // The regular price is struck through only when a promo price replaces it.
                originalPrice = if (promoPrice == null || showEach) null else regularPrice.toDouble(),
                showEach = showEach,
                componentSize = ComponentSize.COMPACT
            )
        } else {
            // This fallback is a literal string rather than a string resource. Its extra 16dp top
            // padding fills roughly the space the price component would take.
            Text(
                text = "Price may vary",
                style = KdsTheme.typography.bodySmall,
                color = KdsTheme.colors.textColorPrimary,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.fillMaxWidth(1f).padding(top = 16.dp, bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // The title is always shown, capped at two lines with an ellipsis.
        Text(
            text = title,
            style = KdsTheme.typography.bodySmall,
            color = KdsTheme.colors.textColorPrimary,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fillMaxWidth(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The description is skipped when null, empty or whitespace-only, and is otherwise cut to
        // one line.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                style = KdsTheme.typography.bodyExtraSmall,
                color = KdsTheme.colors.textColorSecondary,
                modifier = Modifier.fillMaxWidth(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Draws a full-width rounded strip with a promotions icon and the tag text in bold. The same text
 * is used as the icon's contentDescription.
 */
@Composable
private fun SavingTag(displayTag: DisplayTag) {
    Surface(
        modifier = Modifier.fillMaxWidth(1f),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(id = R.color.color_background_saving_tag)
    ) {
        Row(
            modifier = Modifier.padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_promotions),
                contentDescription = displayTag.text,
                modifier = Modifier.size(24.dp)
            )
            Spacer(
                modifier = Modifier
                    .size(4.dp)
            )
            // dimensionResource returns a Dp. Taking its raw value as sp means a 12dp dimension
            // becomes 12sp text, which then scales with the user's font-size setting.
            Text(
                text = displayTag.text,
                fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_extra_small).value.sp,
                fontWeight = FontWeight.Bold,
                color = KdsTheme.colors.textColorStaticDark
            )
        }
    }
}

/**
 * Places the circular rating indicator at the start of a row, followed by the nutrition rating
 * label, with 8dp above and below.
 */
@Composable
private fun ProductNutritionInfo(
    nutritionRating: Int
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            RatingIndicator(nutritionRating)
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(id = R.string.nutrition_rating),
                style = KdsTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun RatingIndicator(rating: Int) {
    // The rating is treated as a percentage of a full circle. For example, 75 gives progress 0.75,
    // drawn as a three-quarter arc, and 0 gives no arc.
    val ratingDegree = rating.toFloat() / 100
    // Both ring colors come from the level this lookup picks for the rating, so the track and the
    // arc always share one level.
    val ratingLevel = NutritionRatingLevels.getNutritionRatingLevel(rating)

    Box(contentAlignment = Alignment.Center) {
        // A full ring at progress 1f in the level's background color acts as the track behind the
        // arc.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier
                .size(32.dp),
            color = ratingLevel.getBackgroundColor(),
            strokeWidth = 4.dp,
        )

        // This indicator is declared after the track, so it draws on top of it in the Box.
        // Swapping the two would hide the arc under the full ring.
        CircularProgressIndicator(
            progress = ratingDegree,
            modifier = Modifier
                .size(32.dp),
            color = ratingLevel.getMainColor(),
            strokeWidth = 4.dp,
        )

        // The raw integer rating is centered inside the rings, not the fraction used for the arc.
        Text(
            text = "$rating",
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            fontSize = 13.sp
        )
    }
}
