/*
 * Renders a product card's action row, with an optional add-to-list button on the left and, on the
 * right, a fixed-width control chosen from the product's availability. State comes in as one
 * immutable Data value, and user input goes back only through the Host callbacks. Each quantity
 * change is tagged with an Action that says whether the cart or the list changed and in which
 * direction. View lays out the row and sizes the gap from the screen width, then hands off to
 * Stepper. Stepper picks a cart stepper, a list stepper, a ways-to-buy button or an unavailable
 * message. A preview at the end renders one row per case.
 */
package com.taltelin.mobile.product.compose.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsStepper
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.design.compose.components.KdsStepperStyle
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.product.compose.R
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult

object ProductInventory {

    /**
     * Read fresh on each composition. cartQuantity, minimumQuantity and maximumQuantity feed only
     * the cart stepper, and listQuantity feeds the list stepper and the add-to-list button.
     * availability picks the right-hand control and also hides the add-to-list button when it is
     * InStoreModality.
     */
    data class Data(
        /**
         * The current cart quantity selected for this item.
         */
        val cartQuantity: Int,
        /**
         * The current quantity selected for this item added to list.
         */
        val listQuantity: Int,
        /**
         * The minimum limit of quantity allowed per add to cart interaction.
         */
        val minimumQuantity: Int,
        /**
         * The maximum limit of quantity allowed per add to cart interaction.
         */
        val maximumQuantity: Int,
        /**
         * The current state of item availability, aka where an item can be bought from
         */
        val availability: ProductAvailability,
        /**
         * Set to true if the add to list button may be shown
         */
        val showAddToList: Boolean,
    )

    /**
     * An enum for classifying events which occur from user actions on a [Stepper].
     */
    enum class Action {
        /**
         * Cart values come only from the cart stepper and List values from the list stepper; the
         * add-to-list button in View always reports ListIncrement.
         */
        CartIncrement,
        CartDecrement,
        ListIncrement,
        ListDecrement,
    }

    /**
     * Implemented by the screen that owns the row; these three methods are the only way this code
     * reports user input, and onItemAction carries the quantity value the control reports rather
     * than a difference.
     */
    interface Host {
        /**
         * Invoked when maximum quantity has been reached for an item.
         */
        fun onMaxQuantityReached()

        /**
         * Invoked when an item in the [Stepper] has been incremented or decremented.
         */
        fun onItemAction(
            newQuantity: Int,
            action: Action,
        )

        /**
         * Invoked when the options button is clicked.
         */
        fun onViewOptionsClicked()
    }

    /**
     * A [View] which renders stepper UI for adding an item to cart or list, or a message
     * in the case that the item is not available, as well as an add to list button.
     *
     * @param data A backing model for state
     * @param modifier modifier for the root layout compose
     * @param host integrating host for receiving callbacks
     */
    @Composable
    @ExperimentalMaterialApi
    fun View(
        data: Data,
        host: Host,
        modifier: Modifier = Modifier,
    ) {
        // Read from the current configuration, so the row is recomposed with the new width when
        // the configuration changes.
        val screenWidth = LocalConfiguration.current.screenWidthDp
        // True only for InStoreModality, where the right-hand control is already the list stepper.
        val modalityIsAlreadyInList = data.availability == ProductAvailability.InStoreModality

        // Checked top-down, so the 400 test must stay first: a 412dp screen gives 16dp, 380dp
        // gives 8dp and 320dp gives 4dp.
        val innerHorizontalPadding = when {
            screenWidth >= 400 -> 16.dp
            screenWidth >= 360 -> 8.dp
            else -> 4.dp
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The add to list button isn't rendered for in-store items or when it is not to be shown
            if (modalityIsAlreadyInList || !data.showAddToList) {
                // Holds a fixed 32dp slot in place of the button, so rows without it still start
                // their right-hand control 32dp plus the gap from the start edge.
                Spacer(modifier = Modifier.width(32.dp))
            } else {
                // Starts from the list quantity in Data; any quantity the button reports is
                // forwarded to the host as ListIncrement.
                AddToListButton(initialQuantity = data.listQuantity) { quantity ->
                    host.onItemAction(quantity, Action.ListIncrement)
                }
            }
            Spacer(modifier = Modifier.width(innerHorizontalPadding))
            // Called without View's modifier, so Stepper uses its default Modifier plus the
            // dimension-resource width.
            Stepper(data, host)
        }
    }

    /**
     * Every branch gets the same width from product_card_action_button_width, so switching
     * availability does not change the control's width.
     */
    @Composable
    fun Stepper(data: Data, host: Host, modifier: Modifier = Modifier) {
        val dimens = dimensionResource(id = R.dimen.product_card_action_button_width)

        when (val availability = data.availability) {
            ProductAvailability.CurrentModality -> CartStepper(
                data, host::onItemAction, host::onMaxQuantityReached, modifier.width(dimens)
            )
            ProductAvailability.OtherModality -> WaysToBuyButton(
                host::onViewOptionsClicked, modifier.width(dimens)
            )
            // In-store items get the list stepper instead of a cart stepper, and their changes are
            // reported with List actions.
            ProductAvailability.InStoreModality -> ListStepper(
                data, host::onItemAction, modifier.width(dimens)
            )
            is ProductAvailability.Unavailable -> UnavailableText(
                availability.message, modifier.width(dimens)
            )
            else -> Unit
        }
    }

    @Composable
    private fun ListStepper(data: Data, onItemAction: (Int, Action) -> Unit, modifier: Modifier = Modifier) {
        // Keyed on onItemAction, so one lambda is kept across recompositions until an unequal
        // callback arrives; a bound reference such as host::onItemAction compares equal while the
        // host instance stays the same.
        val onStepperChange = remember(onItemAction) {
            { quantity: Int, action: KdsStepperAction ->
                when (action) {
                    KdsStepperAction.Increment -> onItemAction(quantity, Action.ListIncrement)
                    KdsStepperAction.Decrement -> onItemAction(quantity, Action.ListDecrement)
                    else -> Unit
                }
            }
        }

        // Bounds are fixed at 0 to 99 and do not read minimumQuantity or maximumQuantity from
        // Data, which apply only to the cart stepper.
        KdsStepper(
            modifier = modifier,
            initialQuantity = data.listQuantity,
            minimumQuantity = 0,
            maximumQuantity = 99,
            stepperStyle = KdsStepperStyle.PrimaryCallToAction(
                text = stringResource(R.string.item_inventory_add_to_list)
            ),
            componentSize = ComponentSize.COMPACT,
            quantityDisplayText = stringResource(R.string.item_inventory_in_list),
            onQuantityChanged = onStepperChange,
        )
    }

    @Composable
    fun UnavailableText(message: StringResult, modifier: Modifier = Modifier) {
        // clearAndSetSemantics with an empty block drops this text's semantics, so accessibility
        // services are given no content for it.
        Text(
            modifier = modifier.clearAndSetSemantics {  },
            text = message.stringResult(),
            color = KdsTheme.colors.textColorSecondary,
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodyExtraSmall,
        )
    }

    @Composable
    private fun WaysToBuyButton(onViewOptionsClicked: () -> Unit, modifier: Modifier = Modifier) {
        KdsButton(
            onClick = onViewOptionsClicked,
            modifier = modifier,
            text = stringResource(R.string.item_inventory_ways_to_buy),
            style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
            size = ComponentSize.COMPACT,
        )
    }

    @Composable
    private fun CartStepper(
        data: Data,
        onItemAction: (Int, Action) -> Unit,
        onMaxQuantityReached: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Built on each composition and captures the current data, so the maximum check always
        // compares against the latest maximumQuantity.
        val onStepperChange = { quantity: Int, action: KdsStepperAction ->
            when (action) {
                KdsStepperAction.Increment -> onItemAction(quantity, Action.CartIncrement)
                KdsStepperAction.Decrement -> onItemAction(quantity, Action.CartDecrement)
                else -> Unit
            }
            if (quantity == data.maximumQuantity) {
                // Runs after the item action, for either direction. With maximumQuantity 5, an
                // increment from 4 reports (5, CartIncrement) and then this callback, while
                // reaching 4 reports only the action.
                onMaxQuantityReached()
            }
        }

        // Minimum and maximum come from Data and match the value the callback above compares
        // against.
        KdsStepper(
            modifier = modifier,
            initialQuantity = data.cartQuantity,
            minimumQuantity = data.minimumQuantity,
            maximumQuantity = data.maximumQuantity,
            stepperStyle = KdsStepperStyle.PrimaryCallToAction(
                text = stringResource(R.string.item_inventory_add_to_cart)
            ),
            componentSize = ComponentSize.COMPACT,
            quantityDisplayText = stringResource(R.string.item_inventory_in_cart),
            onQuantityChanged = onStepperChange,
        )
    }

}

/**
 * Stacks six rows with 8dp gaps: an empty and a filled cart stepper, the ways-to-buy button,
 * in-store list steppers at list quantity 0 and 1, and the unavailable message.
 */
@ExperimentalMaterialApi
@Composable
private fun ItemActionRowPreview() {
    // Base values use CurrentModality with add-to-list shown; each row below copies this and
    // changes one or two fields.
    val previewData = ProductInventory.Data(
        cartQuantity = 2,
        listQuantity = 1,
        minimumQuantity = 0,
        maximumQuantity = 99,
        availability = ProductAvailability.CurrentModality,
        true,
    )
    // No-op host, so interacting with the preview triggers nothing.
    val host = object : ProductInventory.Host {
        override fun onItemAction(productId: Int, action: ProductInventory.Action) = Unit
        override fun onMaxQuantityReached() = Unit
        override fun onViewOptionsClicked() = Unit
    }
    KdsTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // cartQuantity 0 shows the cart stepper starting from zero; the next row keeps the
            // base quantity of 2.
            ProductInventory.View(data = previewData.copy(cartQuantity = 0), host = host)
            Spacer(modifier = Modifier.height(8.dp))
            ProductInventory.View(
                data = previewData.copy(availability = ProductAvailability.CurrentModality),
                host = host
            )
            Spacer(modifier = Modifier.height(8.dp))
            ProductInventory.View(
                data = previewData.copy(availability = ProductAvailability.OtherModality),
                host = host
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Differs from the next in-store row only by listQuantity, 0 here versus 1.
            ProductInventory.View(
                data = previewData.copy(
                    listQuantity = 0,
                    availability = ProductAvailability.InStoreModality
                ),
                host = host
            )
            Spacer(modifier = Modifier.height(8.dp))
            ProductInventory.View(
                data = previewData.copy(availability = ProductAvailability.InStoreModality),
                host = host
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Literal wraps a fixed string as a StringResult. The add-to-list button still shows
            // here, since only InStoreModality or showAddToList set to false hide it.
            ProductInventory.View(
                data = previewData.copy(availability = ProductAvailability.Unavailable(Literal("Item Unavailable"))),
                host = host
            )
        }
    }
}
