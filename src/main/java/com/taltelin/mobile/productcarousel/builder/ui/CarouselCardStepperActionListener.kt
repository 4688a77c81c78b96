package com.taltelin.mobile.productcarousel.builder.ui

import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction

/**
 * A marker used by fragments who show product cards to handle add quantity for those products
 */
public interface CarouselCardStepperActionListener {

    /**
     * Actions to be performed on a carousel item - add to list / add to cart
     *
     * @param newQuantity new quantity of the product
     * @param action action to be done
     * @param upc upc of the product
     * @param stepperAction stepper action that triggered the change
     * @param index position of the product
     */
    public fun onCarouselItemAction(
        newQuantity: Int,
        action: ProductCarouselAction,
        upc: String,
        stepperAction: KdsStepperAction,
        index: Int
    )
}
