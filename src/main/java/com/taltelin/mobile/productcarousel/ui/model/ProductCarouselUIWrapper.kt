/*
 * Holds one carousel product with the display flags and action button used to render it, and
 * returns new instances rather than changing itself. The companion build derives the action
 * button, variant text, badge visibility and height from a ProductCarouselConfiguration. The two
 * update methods write a new count into both the wrapped product and the action button, so the two
 * stay in step.
 */
package com.taltelin.mobile.productcarousel.ui.model

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcarousel.ui.R
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.StringResult

data class ProductCarouselUIWrapper(
    val productCarouselWrapper: ProductCarouselWrapper,
    val actionButton: ProductCarouselAction,
    val showNutritionRating: Boolean,
    val showProductVariants: Boolean,
    val variantsDisplayText: StringResult?,
    val showBadge: Boolean,
    val height: Int,
) {
    /**
     * Only stepper actions take a new quantity. A cart stepper writes cartCount and a list stepper
     * writes listCount. For example, passing 3 with AddToListStepper gives listCount 3 and leaves
     * cartCount as it was.
     */
    fun updateStepperQuantity(newQuantity: Int): ProductCarouselUIWrapper {
        var updatedWrapper: ProductCarouselWrapper = productCarouselWrapper
        val updatedActionButton = when (actionButton) {
            is ProductCarouselAction.AddToCartStepper -> {
                updatedWrapper = productCarouselWrapper.copy(
                    cartCount = newQuantity,
                )
                actionButton.updateStepperQuantity(newQuantity)
            }
            is ProductCarouselAction.AddToListStepper -> {
                updatedWrapper = productCarouselWrapper.copy(
                    listCount = newQuantity,
                )
                actionButton.updateStepperQuantity(newQuantity)
            }
            else -> {
                // Any other action returns this same instance, so the product's counts are left
                // untouched.
                return this
            }
        }
        return ProductCarouselUIWrapper(
            updatedWrapper,
            actionButton = updatedActionButton,
            showNutritionRating,
            showProductVariants,
            variantsDisplayText,
            showBadge,
            height,
        )
    }

    /**
     * Unlike updateStepperQuantity, this always writes listCount whatever the action type. It
     * passes the same count to the action button through its updateListQuantity.
     */
    fun updateBadgeQuantity(newQuantity: Int): ProductCarouselUIWrapper {
        val updatedCarouselWrapper = productCarouselWrapper.copy(
            listCount = newQuantity
        )

        return ProductCarouselUIWrapper(
            updatedCarouselWrapper,
            actionButton = actionButton.updateListQuantity(newQuantity),
            showNutritionRating,
            showProductVariants,
            variantsDisplayText,
            showBadge,
            height,
        )
    }

    companion object {
        fun build(
            productCarouselWrapper: ProductCarouselWrapper,
            modalityType: ModalityType,
            configuration: ProductCarouselConfiguration,
            isAuthenticatedUser: Boolean
        ): ProductCarouselUIWrapper {
            // The action is built first because showBadge below depends on which action type comes
            // back.
            val actionButton = ProductCarouselAction.build(
                productCarouselWrapper = productCarouselWrapper,
                modalityType = modalityType,
                fromList = configuration.isFromList,
                isFromModify = configuration.isFromModify,
                isAuthenticatedUser = isAuthenticatedUser,
                showWaysToShop = configuration.showWaysToShop,
                customActionButton = configuration.customActionButton,
            )

            val props = configuration.showNutritionRatingLevels
            val itemCanShowProductVariants = configuration.showProductVariants
            val displayText =
                with(productCarouselWrapper.sizeVariantCount) {
                    // Text is produced only when the configuration enables variants and the
                    // product has a sizeVariantCount. The count both picks the plural form and
                    // fills the format argument, so a count of 4 gives quantity 4 with argument 4.
                    if (configuration.showProductVariants && this != null) {
                        Quantity(
                            resId = R.plurals.size_variant_display_text,
                            quantity = this.toInt(),
                            formatArgs = listOf(this)
                        )
                    } else {
                        null
                    }
                }
            // Height comes from the configuration alone, not from this product.
            val height = configuration.calculateProductCarouselHeight()

            // For example, an authenticated user with showListBadge true still gets no badge when
            // the action is AddToListStepper.
            val showBadge =
                isAuthenticatedUser && configuration.showListBadge &&
                    (actionButton !is ProductCarouselAction.AddToListStepper)

            return ProductCarouselUIWrapper(
                productCarouselWrapper,
                actionButton = actionButton,
                showNutritionRating = props,
                showProductVariants = itemCanShowProductVariants,
                variantsDisplayText = displayText,
                showBadge,
                height
            )
        }
    }
}
