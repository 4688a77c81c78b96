package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.model.ProductFulfillmentOption

/**
 * Class that wraps a function accepting (Int, String, ModalityType, KdsStepperAction) -> Unit,
 * allowing the function to be reused as (Int, KdsStepperAction) -> Unit.
 *
 * Updates the selected option's quantity in fulfillmentOptions before forwarding the update.
 */
internal class FulfillmentQuantityHandler(
    private val fulfillmentOptions: SnapshotStateList<ProductFulfillmentOption>,
    private val selectedOption: ProductFulfillmentOption,
    private val quantityUpdate: (Int, String, ModalityType, KdsStepperAction) -> Unit
) : (Int, KdsStepperAction) -> Unit {
    override fun invoke(
        quantity: Int,
        action: KdsStepperAction
    ) {
        // selectedOption must equal an element of the list; otherwise indexOf returns -1 and the
        // assignment below throws.
        val index = fulfillmentOptions.indexOf(selectedOption)
        fulfillmentOptions[index] = selectedOption.updateCurrentQuantity(quantity)
        // The list already holds the updated quantity when this runs; the raw stepper quantity
        // goes out with the captured option's upc and modality.
        quantityUpdate(quantity, selectedOption.upc, selectedOption.modality, action)
    }
}
