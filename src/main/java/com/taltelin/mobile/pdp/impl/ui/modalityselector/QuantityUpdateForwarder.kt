package com.taltelin.mobile.pdp.impl.ui.modalityselector

import com.taltelin.design.compose.components.KdsStepperAction

/**
 * Class that forwards stepper quantity updates to the wrapped quantityUpdate function.
 */
internal class QuantityUpdateForwarder(
    private val quantityUpdate: (Int, KdsStepperAction) -> Unit
) : (Int, KdsStepperAction) -> Unit {
    override fun invoke(quantity: Int, action: KdsStepperAction) {
        // Both arguments pass through unchanged; the quantity is not clamped or validated here.
        quantityUpdate(quantity, action)
    }
}
