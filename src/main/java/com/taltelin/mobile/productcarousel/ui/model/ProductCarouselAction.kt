package com.taltelin.mobile.productcarousel.ui.model

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcarousel.ui.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

/**
 * The actions that can be associated with a product in the carousel.
 */
sealed class ProductCarouselAction {

    /**
     * Sign in button.
     */
    object SignInButton : ProductCarouselAction()

    /**
     * Custom action button.
     */
    data class CustomActionButton(val buttonText: StringResult) : ProductCarouselAction()

    /**
     * Ways to shop button.
     */
    data class SecondaryActionButton(val buttonText: StringResult) :
        ProductCarouselAction()

    /**
     * Item unavailable
     */
    data class Unavailable(val unavailableMessage: StringResult) :
        ProductCarouselAction()

    /**
     * Add item to cart.
     */
    data class AddToCartStepper(
        val cartQuantity: Int,
        val minQuantity: Int,
        val maxQuantity: Int,
        val callToActionText: StringResult,
        val descriptiveText: StringResult
    ) : ProductCarouselAction()

    /**
     * Add item to list.
     */
    data class AddToListStepper(
        val listQuantity: Int,
        val callToActionText: StringResult,
        val descriptiveText: StringResult
    ) : ProductCarouselAction()

    /**
     * Returns the copy of this ProductCarouselAction object with just the quantity changed.
     *
     * @param newQuantity The quantity desired.
     */
    fun updateStepperQuantity(newQuantity: Int): ProductCarouselAction =
        when (this) {
            is AddToListStepper -> copy(listQuantity = newQuantity)
            is AddToCartStepper -> copy(cartQuantity = newQuantity)
            else -> this
        }

    /**
     * Returns the copy of this ProductCarouselAction object with just the quantity changed.
     *
     * @param newQuantity The quantity desired.
     */
    fun updateListQuantity(newQuantity: Int): ProductCarouselAction =
        when (this) {
            is AddToListStepper -> copy(listQuantity = newQuantity)
            else -> this
        }

    /**
     * Companion object contains helpers methods to create a ProductCarouselAction instance.
     */
    companion object {

        /**
         * Builds and returns a ProductCarouselAction object based on the shop type.
         *
         * @param productCarouselWrapper The product carousel wrapper object, necessary to
         * determine the product quantity available in the cart and the product availability
         * based on the shop type.
         * @param modalityType Shop type.
         * @param fromList Show list indicator.
         * @param isFromModify Modify flow indicator.
         * @param isAuthenticatedUser Authenticated user.
         * @param showWaysToShop Show the ways to shop button.
         * @param customActionButton Text of a custom action button, if one should be shown.
         */
        public fun build(
            productCarouselWrapper: ProductCarouselWrapper,
            modalityType: ModalityType,
            fromList: Boolean,
            isFromModify: Boolean,
            isAuthenticatedUser: Boolean,
            showWaysToShop: Boolean,
            customActionButton: StringResult?,
        ): ProductCarouselAction = if (!isAuthenticatedUser) {
            // Signed-out users get only the sign-in button. This outranks a custom action and
            // every shop type.
            SignInButton
        } else if (customActionButton != null) {
            // A custom action overrides the modality, list and availability checks.
            CustomActionButton(customActionButton)
        } else if (modalityType == ModalityType.IN_STORE || fromList) {
            // In-store shopping or the list flow always shows the list stepper, whatever the cart
            // count or availability.
            AddToListStepper(
                listQuantity = productCarouselWrapper.listCount,
                callToActionText = Resource(R.string.save_to_list_btn),
                descriptiveText = Resource(R.string.list_descriptive_text)
            )
        } else if (productCarouselWrapper.multipleCarts) {
            // Multiple carts replace the stepper with a button showing the cart count. This check
            // comes before availability, so it applies even when the item is unavailable.
            SecondaryActionButton(
                buttonText = Formatted(
                    R.string.quantity_in_cart,
                    productCarouselWrapper.cartCount
                )
            )
        } else if (productCarouselWrapper.isAvailable) {
            AddToCartStepper(
                cartQuantity = productCarouselWrapper.cartCount,
                minQuantity = productCarouselWrapper.minQuantity,
                maxQuantity = productCarouselWrapper.maxQuantity,
                callToActionText = when {
                    // A minimum above 1 takes precedence over the modify flag, so the minimum
                    // always appears in the label. A minimum of 1 or less falls through to the
                    // plain order or cart label.
                    productCarouselWrapper.minQuantity > 1 -> {
                        if (isFromModify) {
                            Formatted(
                                R.string.add_to_order_with_min,
                                productCarouselWrapper.minQuantity
                            )
                        } else {
                            Formatted(
                                R.string.add_to_cart_with_min,
                                productCarouselWrapper.minQuantity
                            )
                        }
                    }
                    isFromModify -> {
                        Resource(R.string.add_to_order_btn)
                    }
                    else -> {
                        Resource(R.string.add_to_cart_btn)
                    }
                },
                descriptiveText = when {
                    // A maximum below 999 counts as a real purchase limit and is shown, e.g.
                    // maxQuantity 12 gives the limit text formatted with 12. At 999 or above no
                    // limit is shown, and the modify or cart text is used instead.
                    productCarouselWrapper.maxQuantity < 999 -> {
                        Formatted(
                            R.string.limit_count, productCarouselWrapper.maxQuantity
                        )
                    }
                    isFromModify -> {
                        Resource(R.string.modify_descriptive_text)
                    }
                    else -> {
                        Resource(R.string.cart_descriptive_text)
                    }
                }
            )
        } else if (productCarouselWrapper.isAvailableOnClickList && showWaysToShop) {
            // Both conditions are required; if either is false, the item falls through to the
            // unavailable state.
            SecondaryActionButton(Resource(R.string.ways_to_shop))
        } else {
            Unavailable(
                unavailableMessage = productCarouselWrapper.unavailableMessage?.let {
                    Literal(
                        it
                    )
                } ?: Resource(
                    R.string.item_unavailable
                )
            )
        }
    }
}
