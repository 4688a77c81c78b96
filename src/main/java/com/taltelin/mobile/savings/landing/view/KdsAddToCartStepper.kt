package com.taltelin.mobile.savings.landing.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R

/**
 * A Jetpack Compose wrapper API for the KDS Stepper in order to use in the Savings Center.
 *
 * @param productQuantity The starting quantity for the KdsStepper
 * @param addToCartListener The listener registered on the stepper that is notified when users
 *        add to cart from the stepper.
 */
@Composable
fun KdsAddToCartStepper(
    productQuantity: Int,
    addToCartListener: KdsStepper.Listener
) {
    val context = LocalContext.current

    // The factory runs only when the view is first created, so later changes to productQuantity or
    // addToCartListener do not reach a stepper already shown.
    AndroidView(
        factory = {
            context ->
            KdsStepper(context).apply {
                // The button label is read from the context handed to the factory.
                buttonText = context.getString(R.string.add_to_cart)
                componentSize = ComponentSize.COMPACT
                stepperStyle = 0
                quantity = productQuantity
                registerListener(addToCartListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
    )
}
