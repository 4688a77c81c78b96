/*
 * Lays out one product carousel card inside a ConstraintLayout: a clickable product column stacked
 * above an action column pinned to the bottom. Every element reads from the single
 * ProductCarouselUIWrapper, and the nutrition info and variants text appear only when their flag
 * is set and their data is non-null. The scope's helpers hash is captured before reset and
 * compared after all constraints are declared, so onHelpersChanged runs only when the constraint
 * setup differs.
 */
package com.taltelin.mobile.productcarousel.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper

@Composable
internal fun ConstraintLayoutScope.ProductCarouselConstraintContent(
    onHelpersChanged: () -> Unit,
    productSelected: (String) -> Unit,
    productCarouselUIWrapper: ProductCarouselUIWrapper,
    badgeClicked: (String) -> Unit,
    onStepperQuantityChange: (String, Int) -> Unit,
    navigateToSignIn: () -> Unit,
    customActionButton: () -> Unit
) {
    // remember the helpers hash to detect newly defined helpers
    val previousHelpersHashCode = this.helpersHashCode
    // The hash is read before reset so the final comparison weighs this composition's helpers
    // against the previous ones.
    this.reset()

    // Both refs are created together because the product section links to the action section's
    // top.
    val (productSection, actionButtonSection) = createRefs()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(productSection) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(actionButtonSection.top)
                // The column's height equals the gap between the parent top and the action
                // section's top, so it never extends under the button area.
                height = Dimension.fillToConstraints
            }
            .clickable {
                // Tapping anywhere in the product column reports the product's upc; the action
                // button receives the same callback.
                productSelected(productCarouselUIWrapper.productCarouselWrapper.upc) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both the flag and a non-null rating are required; if either is missing, the nutrition
        // row is skipped.
        if (productCarouselUIWrapper.showNutritionRating &&
            productCarouselUIWrapper.productCarouselWrapper.nutritionalRating != null
        ) {
            ProductNutritionInfo(fuelScore = productCarouselUIWrapper.productCarouselWrapper.nutritionalRating)
        }

        FeaturedAndShoppingListSection(
            isFeatured = productCarouselUIWrapper.productCarouselWrapper.isFeatured,
            numberOfLists = productCarouselUIWrapper.productCarouselWrapper.listCount,
            badgeClicked = badgeClicked,
            showBadge = productCarouselUIWrapper.showBadge
        )

        ProductImageSection(
            imageUrl = productCarouselUIWrapper.productCarouselWrapper.imageUrl,
            description = productCarouselUIWrapper.productCarouselWrapper.title
        )

        ProductTitleAndPrice(
            title = productCarouselUIWrapper.productCarouselWrapper.title,
            regularPrice = productCarouselUIWrapper.productCarouselWrapper.regularPrice,
            promoPrice = productCarouselUIWrapper.productCarouselWrapper.promoPrice,
            description = productCarouselUIWrapper.productCarouselWrapper.description,
            showEach = productCarouselUIWrapper.productCarouselWrapper.showEach
        )

        // Product variants text
        if (productCarouselUIWrapper.showProductVariants &&
            productCarouselUIWrapper.variantsDisplayText != null) {
            // Likewise gated on its flag plus a non-null value, and resolved through stringResult
            // before display.
            Text(
                text = stringResult(productCarouselUIWrapper.variantsDisplayText),
                color = KdsTheme.colors.accentLessProminent,
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }
    }

    Column(
        modifier = Modifier.constrainAs(actionButtonSection) {
            // Only the bottom is linked, so this column is anchored to the parent bottom with no
            // horizontal constraints.
            bottom.linkTo(parent.bottom)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The saving tag is drawn only when displayTag is non-null.
        productCarouselUIWrapper.productCarouselWrapper.displayTag?.let {
            SavingTag(promotionalTextUIModel = it)
        }
        val upc = productCarouselUIWrapper.productCarouselWrapper.upc
        ProductCarouselActionButton(
            upc = upc,
            action = productCarouselUIWrapper.actionButton,
            onStepperQuantityChange = onStepperQuantityChange,
            productSelected = productSelected,
            navigateToSignIn = navigateToSignIn,
            customActionButton = customActionButton
        )
    }

    // notify when the helpers changed
    if (this.helpersHashCode != previousHelpersHashCode) {
        // Runs only when the helpers hash changed, letting the caller react to a changed
        // constraint setup.
        onHelpersChanged()
    }
}
