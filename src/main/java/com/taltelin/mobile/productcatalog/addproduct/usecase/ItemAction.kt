package com.taltelin.mobile.productcatalog.addproduct.usecase

import com.taltelin.design.components.KdsStepper

/**
 * What a product card's control asks for: one more or one less in the cart or in the list, or
 * (for a list row) the check box toggled.
 */
enum class ItemAction {
    CART_INCREMENT,
    CART_DECREMENT,
    LIST_INCREMENT,
    LIST_DECREMENT,
    ENABLE;

    companion object {
        /** The list action of a stepper press. */
        fun fromListStepperAction(action: KdsStepper.StepperAction): ItemAction =
            if (action == KdsStepper.StepperAction.INCREMENT) LIST_INCREMENT else LIST_DECREMENT

        /** The cart action of a stepper press. */
        fun fromCartStepperAction(action: KdsStepper.StepperAction): ItemAction =
            if (action == KdsStepper.StepperAction.INCREMENT) CART_INCREMENT else CART_DECREMENT
    }
}
