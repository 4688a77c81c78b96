/*
 * Renders one fixed-size product card in the sale-items carousel and sends every user action on it
 * to the shared SaleItemsViewModel. The card builds a price model for the given modality, lays out
 * an optional featured flag, a savings tag, a shopping-list badge button, the image, price, title,
 * size and an add-to-cart stepper in one ConstraintLayout. Tapping the card body records the
 * scroll position, logs a product-view event and opens product details. The stepper and the list
 * button both call handleItemAction with the card's position, product and modality, marked as a
 * sale item.
 */
package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.appPageName
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsBadgeButton
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.viewmodel.PriceModel
import com.taltelin.mobile.commons.viewmodel.ProductPriceModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.components.product_price.ProductPriceView
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.landing.view.KdsAddToCartStepper
import com.taltelin.mobile.viewmodel.ProductPriceViewModel
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun SaleItem(
    product: CartProduct,
    productPos: Int,
    modalityType: ModalityType,
    saleItemsViewModel: SaleItemsViewModel
) {
    // Uses the price model the product already carries for this modality and builds a
    // ProductPriceModel only when that one is null.
    val priceModel: PriceModel = product.getProductViewModel(modalityType).priceModel ?: ProductPriceModel(
        product,
        modalityType,
        true
    )

    // Built anew on every recomposition, because it is neither remembered nor keyed, so it always
    // reflects the product's current price state.
    val productPriceViewModel = ProductPriceViewModel(priceModel).apply {
        // Products that need unit sizing show only the promo price. The per-unit price and the
        // minimum advertised price are hidden for every product.
        displayPromoPriceOnly = product.requiresUnitSizing()
        hidePricePerUnit()
        hideMinAdvPrice()
    }

    // remember has no keys, so the cart quantity is read once, when this call site enters
    // composition. A later recomposition with a changed cart quantity keeps the first value, which
    // is what the stepper is seeded with below.
    val initialValue: Int = remember { product.getCartQuantity(modalityType) }
    // A fresh listener object is created on each recomposition, so it captures the current
    // product, productPos and modalityType. The quantity it forwards is the stepper's new value,
    // not a delta.
    val addToCartListener = object : KdsStepper.Listener {
        override fun onQuantityChange(
            quantity: Int,
            stepperAction: KdsStepper.StepperAction
        ) {
            // Used as an expression, so this when must cover every StepperAction. Adding a value
            // to that enum stops compilation here until it is mapped to an ItemAction.
            val action = when (stepperAction) {
                KdsStepper.StepperAction.INCREMENT -> ItemAction.CART_INCREMENT
                KdsStepper.StepperAction.DECREMENT -> ItemAction.CART_DECREMENT
            }

            saleItemsViewModel.handleItemAction(
                productPos,
                product,
                action,
                quantity,
                modalityType = modalityType, isSaleItem = true
            )
        }
    }

    // Read during composition and captured by the click lambda and the drawable lookups, so
    // navigation uses the context of the host that composed this card.
    val context = LocalContext.current

    // Padding is applied before the size, so it sits outside the 160 by 333 dp card: space_4 on
    // the start and end, space_8 on the top and bottom. The card's content area is therefore fixed
    // whatever the product shows.
    Card(
        modifier = Modifier
            .padding(
                dimensionResource(id = R.dimen.kds_space_4), dimensionResource(
                    id = R.dimen.kds_space_8
                ), dimensionResource(id = R.dimen.kds_space_4), dimensionResource(
                    id = R.dimen.kds_space_8
                )
            )
            .wrapContentHeight(align = Alignment.CenterVertically)
            .height(333.dp)
            .width(160.dp),
        shape = RoundedCornerShape(CornerSize(dimensionResource(id = R.dimen.kds_radius_8))),
        backgroundColor = colorResource(id = com.taltelin.mobile.R.color.product_carousel_card_savings_background),
        border = BorderStroke(1.dp, colorResource(id = R.color.commonDivider)),
        elevation = dimensionResource(id = R.dimen.kds_elevation_0)
    ) {
        // clickable comes before padding in the chain, so taps on the inner space_4 padding also
        // open the product.
        ConstraintLayout(modifier = Modifier
            .clickable {
                // The scroll position is stored before navigating, presumably so the carousel can
                // be restored to this item on return.
                saleItemsViewModel.setSaleItemsScrollPosition(productPos)

                // The component title and the event both carry productPos, so analytics records
                // which slot was opened as well as which product.
                saleItemsViewModel.sendProductViewEvent(
                    ViewProductComponent.DynamicCategoryTitle(
                        ComponentName.MySaleItems.value,
                        productPos
                    ),
                    product,
                    productPos,
                    modalityType,
                    ComponentName.MySaleItems.value,
                    AnalyticsPageName.SavingsCenter.Savings.appPageName,
                    ViewProduct.DataClassification.HighlyPrivateLinkedPersonalInformation
                )

                // A product without a upc is still opened, with an empty string passed as the
                // identifier.
                context.startActivity(
                    ProductDetailsActivity.build(context, ProductDetailsPageConfiguration.Generic(product.upc ?: "", null))
                )
            }
            .padding(dimensionResource(id = R.dimen.kds_space_4))
        ) {
            // Every child below is placed only through these ten references. The list button and
            // stepper row are anchored to parent edges, and the rest chain top-to-bottom from the
            // feature column.
            val (featureFlagColumn, addToListButton,
                imageSpacer1,
                productImage,
                imageSpacer2,
                productPriceView,
                productTitle,
                productTitleSpacer,
                productSize,
                stepperRow) = createRefs()

            Column(
                modifier = Modifier
                    .constrainAs(featureFlagColumn) {
                        // Stretching between the parent start and the list button's start with
                        // fillToConstraints makes the column shrink so its tags never run under
                        // the button.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(addToListButton.start)
                        width = Dimension.fillToConstraints
                    }
                    .padding(
                        end = dimensionResource(R.dimen.kds_space_4)
                    )
                    .defaultMinSize(
                        minWidth = dimensionResource(id = R.dimen.kds_size_40),
                        minHeight = dimensionResource(id = R.dimen.kds_size_40)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The flag shows when either signal is present, so a product with
                // monetizationDetails but isMonetized false still reads as featured.
                if (product.isMonetized || product.monetizationDetails != null) {
                    Row(
                        modifier = Modifier.align(Alignment.Start),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        GlideImage(
                            imageModel = ContextCompat.getDrawable(
                                context, R.drawable.kds_icons_flag
                            )!!,
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.kds_size_20))
                                .width(dimensionResource(id = R.dimen.kds_size_20)),
                            alignment = Alignment.Center
                        )

                        Text(
                            text = "Featured",
                            color = KdsTheme.colors.textColorPrimary,
                            fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_extra_small).value.sp,
                            modifier = Modifier.padding(
                                top = dimensionResource(id = R.dimen.kds_size_2)
                            )
                        )
                    }
                }

                // Shows at most one savings tag: the first whose cc is true. A null fulfillment, a
                // null tag list, no matching tag or a null text all leave the column without a
                // tag.
                product.getCurrentFulfillmentDetails(modalityType)
                    ?.let { it ->
                        val text = it.savingsTags
                            ?.firstOrNull { displayTag -> displayTag.cc }
                            ?.text

                        text?.let { text ->
                            Box(
                                modifier = Modifier
                                    .padding(top = dimensionResource(id = R.dimen.kds_space_4))
                                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.kds_radius_4)))
                                    .background(colorResource(id = R.color.kds_ink_color_default_200))
                            ) {
                                Text(
                                    text = text,
                                    color = KdsTheme.colors.specialLessProminent,
                                    fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_extra_small).value.sp,
                                    textAlign = TextAlign.Start,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    modifier = Modifier
                                        .padding(start = 2.dp,
                                            end = 2.dp,
                                            top = 1.dp,
                                            bottom = 1.dp)
                                )
                            }
                        }
                    }
            }

            // An AndroidView factory runs once for each view it creates, so it sets the button's
            // look; update sets the badge text and click listener for the current product on each
            // recomposition.
            AndroidView(
                modifier = Modifier.constrainAs(addToListButton) {
                    // The button is pinned to the top-end corner, independently of the chain below
                    // it.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                factory = {
                    KdsBadgeButton(it).apply {
                        setBadgeFlavor(0)
                        setBadgeVisibility(true)
                        setButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_BORDER)
                        setButtonIcon(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.kds_icons_shopping_list
                            )
                        )
                        setButtonSize(ComponentSize.COMPACT)
                    }
                },
                update = {
                    it.apply {
                        // For example, a listQuantity of 3 shows "3", while 0 or less shows "+" as
                        // an add prompt.
                        this.text = if (product.listQuantity > 0){
                            product.listQuantity.toString()
                        } else {
                            "+"
                        }

                        setOnClickListener {
                            // The quantity passed is the list quantity before this tap, for
                            // example 2 when the badge reads "2"; LIST_INCREMENT tells the view
                            // model which way to move it.
                            saleItemsViewModel.handleItemAction(
                                productPos,
                                product,
                                ItemAction.LIST_INCREMENT,
                                product.listQuantity,
                                modalityType = modalityType,
                                isSaleItem = true
                            )

                            // Reads listQuantity again after the call, so any change the call made
                            // to product appears at once rather than on the next recomposition.
                            this.text = product.listQuantity.toString()
                        }
                    }
                }
            )

            // Only the top is linked, so this spacer just pushes the image down by size_8 below
            // the feature column, however tall that column grows.
            Spacer(
                modifier = Modifier
                    .constrainAs(imageSpacer1) {
                        top.linkTo(featureFlagColumn.bottom)
                    }
                    .height(dimensionResource(R.dimen.kds_size_8))
            )

            // Linking both start and end to the parent centres the 80 dp square image
            // horizontally. A missing thumbnail URL is passed as an empty string.
            GlideImage(
                imageModel = product.primaryThumbnailUrl ?: "",
                modifier = Modifier
                    .constrainAs(productImage) {
                        top.linkTo(imageSpacer1.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .height(80.dp)
                    .width(80.dp),
                alignment = Alignment.Center,
                contentDescription = product.displayTitle ?: ""
            )

            Spacer(
                modifier = Modifier
                    .constrainAs(imageSpacer2) {
                        top.linkTo(productImage.bottom)
                    }
                    .height(dimensionResource(R.dimen.kds_size_8))
            )

            // The price view is bound in the factory and again in update, so a productPriceViewModel
            // rebuilt on a later recomposition is rebound to the existing view.
            AndroidView(
                factory = {
                    ProductPriceView(it, null).apply {
                        // The compact size is set before the first bind so the initial layout
                        // already uses it.
                        priceComponentSize = ComponentSize.COMPACT
                        bindPrice(productPriceViewModel)
                    }
                },
                modifier = Modifier
                    .constrainAs(productPriceView) {
                        top.linkTo(imageSpacer2.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = dimensionResource(id = R.dimen.kds_space_4)),
                update = {
                    it.bindPrice(productPriceViewModel)
                }
            )

            // The minimum height of 32 dp reserves room for two lines, so titles of one or two
            // lines leave the size text at the same height across cards.
            Text(
                text = product.displayTitle ?: "",
                fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_small).value.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .constrainAs(productTitle) {
                        // Follows the price view directly, so a price view that grows taller moves
                        // the title, spacer and size text down together.
                        top.linkTo(productPriceView.bottom)
                        start.linkTo(parent.start)
                    }
                    .defaultMinSize(minWidth = 144.dp, minHeight = 32.dp)
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.kds_space_4),
                        end = dimensionResource(id = R.dimen.kds_space_4)
                    )
            )

            Spacer(
                modifier = Modifier
                    .constrainAs(productTitleSpacer) {
                        top.linkTo(productTitle.bottom)
                    }
                    .height(dimensionResource(R.dimen.kds_size_8))
            )

            // A null displaySize renders as an empty line; the text is still laid out, so the
            // chain above keeps its spacing.
            Text(
                text = product.displaySize ?: "",
                color = KdsTheme.colors.textColorPrimary,
                fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_extra_small).value.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .constrainAs(productSize) {
                        top.linkTo(productTitleSpacer.bottom)
                        start.linkTo(parent.start)
                    }
                    .fillMaxWidth()
                    .padding(start = dimensionResource(id = R.dimen.kds_space_4))
            )

            // The stepper row is tied to the parent bottom rather than to the size text. With the
            // card's fixed height, the stepper stays at the same place on every card and the gap
            // above it absorbs differences in content height.
            Row(modifier = Modifier
                .constrainAs(stepperRow) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = dimensionResource(id = R.dimen.kds_space_4))
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // Seeded with the quantity remembered at first composition. Later changes reach
                // the view model through addToCartListener, not through this argument.
                KdsAddToCartStepper(productQuantity = initialValue, addToCartListener = addToCartListener)
            }
        }
    }
}
