/*
 * Renders a product's purchase control inside this LinearLayout. Each bind first hides both
 * children, then shows either the KdsStepper or the secondary button, or neither. The stepper path
 * loads button text, first, max and current quantity, style and quantity text from the view model,
 * then registers a listener that forwards each change to the caller's
 * ProductInventoryViewListener. The button path sets a label and a click handler that routes to
 * the ways-to-buy or total-cart-quantity callback. boundStepperType is written during bind and
 * read by the stepper listener at change time.
 */
package com.taltelin.mobile.product.view.components.product_inventory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.InventoryType
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.databinding.ProductInventoryViewBinding
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.viewmodel.ProductInventoryViewModel

/**
 * Shows either a quantity stepper or a secondary button (ways to buy / total cart quantity)
 * for a product, depending on its inventory view model.
 */
class ProductInventoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this LinearLayout as
     * soon as it is constructed.
     */
    private val binding = ProductInventoryViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Read by the stepper listener when a change happens, not captured at registration. It is
     * updated only on the stepper path, so a bind that shows the secondary button keeps the
     * previous value.
     */
    private var boundStepperType = StepperType.STANDARD

    /**
     * The stepper callbacks are driven by KdsStepper quantity changes; the last two are driven by
     * secondary button clicks.
     */
    interface ProductInventoryViewListener {
        fun onStepperAction(quantity: Int, action: ItemAction, modalityType: ModalityType)
        fun onStepperMaxQuantityReached()
        fun onWaysToBuyAction()
        fun onTotalCartQuantityAction()
    }
    
    //This enum is for choosing between the regular Quantity stepper and compact product stepper.
    enum class StepperType {
        // Standard Stepper is the regular Quantity stepper
        STANDARD,

        // Compact Stepper shows no quantity text
        COMPACT,
    }

    @JvmOverloads
    fun bind(
        inventoryViewModel: ProductInventoryViewModel,
        stepperType: StepperType = StepperType.STANDARD,
        productInventoryViewListener: ProductInventoryViewListener,
    ) {
        hideAll()
        if (inventoryViewModel.shouldDisplayAddToCart) {
            bindProductStepper(inventoryViewModel, stepperType, productInventoryViewListener)
        } else if (inventoryViewModel.shouldDisplaySecondaryButton) {
            bindSecondaryButton(inventoryViewModel, productInventoryViewListener)
        }
    }

    private fun bindSecondaryButton(
        inventoryViewModel: ProductInventoryViewModel,
        productInventoryViewListener: ProductInventoryViewListener,
    ) {
        showSecondaryButton()
        binding.productSecondaryButton.setKdsButtonText(getSecondaryButtonText(inventoryViewModel))
        registerSecondaryButtonListener(inventoryViewModel, productInventoryViewListener)
    }

    private fun bindProductStepper(
        inventoryViewModel: ProductInventoryViewModel,
        stepperType: StepperType,
        productInventoryViewListener: ProductInventoryViewListener,
    ) {
        showStepper()
        // bindQuantity takes stepperType as a parameter, so it does not depend on the
        // boundStepperType assignment that follows.
        bindQuantity(inventoryViewModel, stepperType)
        boundStepperType = stepperType
        registerStepperListener(inventoryViewModel, productInventoryViewListener)
    }

    private fun registerStepperListener(
        inventoryViewModel: ProductInventoryViewModel,
        productInventoryViewListener: ProductInventoryViewListener,
    ) {
        binding.productStepper.registerListener(
            object : KdsStepper.Listener {
                override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                    // The modality passed on is the view model's
                    // singleFulfilmentOptionThatIsAvailable, and the stepper action is translated
                    // through getProductAction.
                    productInventoryViewListener.onStepperAction(
                        quantity,
                        inventoryViewModel.getProductAction(stepperAction),
                        inventoryViewModel.singleFulfilmentOptionThatIsAvailable,
                    )
                    // Fires only on an exact match with the stepper's current max. For example,
                    // with max 10, reaching 10 alerts but 9 does not.
                    if (inventoryViewModel.shouldShowMaxQuantityAlert &&
                        binding.productStepper.maxQuantity == quantity
                    ) {
                        productInventoryViewListener.onStepperMaxQuantityReached()
                    }
                    // Only LIST text depends on quantity, so only LIST is refreshed here. CART and
                    // ORDER text is fixed once in bindQuantity, and compact steppers show no text.
                    // For example, with max 5, quantity 5 shows the limit text with 5, and
                    // quantity 3 shows the in-list text.
                    if (boundStepperType != StepperType.COMPACT &&
                        inventoryViewModel.inventoryTypeBasedOnModality == InventoryType.LIST
                    ) {
                        binding.productStepper.setQuantityText(
                            getQuantityText(
                                inventoryViewModel.inventoryTypeBasedOnModality,
                                binding.productStepper.quantity,
                                binding.productStepper.maxQuantity,
                            ),
                        )
                    }
                }
            },
        )
    }

    private fun registerSecondaryButtonListener(
        inventoryViewModel: ProductInventoryViewModel,
        productInventoryViewListener: ProductInventoryViewListener,
    ) {
        binding.productSecondaryButton.setOnClickListener {
            // Ways to buy is checked before total cart quantity. If neither flag is set, the click
            // does nothing.
            if (inventoryViewModel.shouldDisplayWaysToBuy) {
                productInventoryViewListener.onWaysToBuyAction()
            } else if (inventoryViewModel.shouldDisplayTotalCartQuantity) {
                productInventoryViewListener.onTotalCartQuantityAction()
            }
        }
    }

    private fun bindQuantity(inventoryViewModel: ProductInventoryViewModel, stepperType: StepperType) {
        val inventoryType = inventoryViewModel.inventoryTypeBasedOnModality
        binding.productStepper.apply {
            setButtonText(getStepperButtonString(inventoryViewModel))
            // The first quantity and max are set before the current quantity. getQuantityText
            // later reads the stepper's quantity and maxQuantity back, not the view model's
            // values.
            setFirstQuantity(inventoryViewModel.minQuantity)
            maxQuantity = inventoryViewModel.maxQuantity
            quantity = inventoryViewModel.quantity
            stepperStyle = getStepperStyle(inventoryViewModel)
            if (stepperType != StepperType.COMPACT) {
                // When shouldDisplayLimitInStepper is true, the limit text replaces the
                // inventory-type text regardless of quantity.
                setQuantityText(
                    if (inventoryViewModel.shouldDisplayLimitInStepper()) {
                        getStepperLimitText(inventoryViewModel.maxQuantity)
                    } else {
                        getQuantityText(inventoryType, quantity, maxQuantity)
                    },
                )
            }
        }
    }

    // Stepper style 4 is used when the add-to-cart button shows the modality, 3 otherwise
    private fun getStepperStyle(inventoryViewModel: ProductInventoryViewModel) =
        if (inventoryViewModel.shouldShowModalityOnAddToCartButton) {
            4
        } else {
            3
        }

    private fun getStepperButtonString(inventoryViewModel: ProductInventoryViewModel): String {
        // When the modality is shown, the label ignores inventory type and is built from modality
        // and minimum quantity only.
        if (inventoryViewModel.shouldShowModalityOnAddToCartButton) {
            return getButtonTextWithMinOrderQuantityAndModality(
                inventoryViewModel.modalityType,
                inventoryViewModel.minQuantity,
            )
        } else {
            return getButtonTextForStepper(
                inventoryViewModel.inventoryTypeBasedOnModality,
                inventoryViewModel.minQuantity,
            )
        }
    }

    private fun getButtonTextForStepper(inventoryType: InventoryType, minQuantity: Int) =
        when (inventoryType) {
            InventoryType.LIST -> context.getString(R.string.common_save_to_list)
            // CART and ORDER both use the minimum-quantity wording. LIST always uses the fixed
            // save-to-list label.
            InventoryType.CART, InventoryType.ORDER -> getButtonTextWithMinOrderQuantity(
                inventoryType,
                minQuantity,
            )
        }

    private fun getButtonTextWithMinOrderQuantityAndModality(
        modalityType: ModalityType,
        minOrderQuantity: Int,
    ): String {
        // The first resource takes the quantity and display name, the second only the display
        // name. A minimum of 3 selects the first with 3; a minimum of 1 or less selects the
        // second.
        return Pair(
            R.string.modality_only_with_quantity,
            R.string.modality_only,
        ).let {
            if (minOrderQuantity > 1) context.getString(
                it.first,
                minOrderQuantity,
                modalityType.displayName,
            ) else context.getString(it.second, modalityType.displayName)
        }
    }

    private fun getButtonTextWithMinOrderQuantity(inventoryType: InventoryType, minOrderQuantity: Int): String {
        return when (inventoryType) {
            // ORDER picks the order strings. Every other type, in practice CART from
            // getButtonTextForStepper, picks the cart strings.
            InventoryType.ORDER -> Pair(
                R.string.add_items_with_quantity_to_order,
                R.string.common_add_to_order,
            )
            else -> Pair(
                R.string.add_repurchase_regulars_to_cart,
                R.string.add_to_cart,
            )
        }.let {
            // Same rule as the modality variant: the quantity appears in the text only when the
            // minimum is above 1.
            if (minOrderQuantity > 1) context.getString(it.first, minOrderQuantity) else context.getString(it.second)
        }
    }

    @VisibleForTesting
    internal fun getQuantityText(inventoryType: InventoryType, quantity: Int, maxQuantity: Int) = when (inventoryType) {
        InventoryType.LIST -> if (quantity >= maxQuantity) {
            context.getString(R.string.product_card_subcom_max_quantity_limit_text, maxQuantity)
        } else {
            context.getString(R.string.common_quantity_in_list)
        }
        InventoryType.CART -> context.getString(R.string.common_quantity_in_cart)
        InventoryType.ORDER -> context.getString(R.string.common_item_in_order)
    }

    /**
     * Uses the same resource as the LIST limit case in getQuantityText, but is formatted with the
     * view model's maxQuantity.
     */
    private fun getStepperLimitText(subcomMaxQtyLimit: Int) = context.getString(
        R.string.product_card_subcom_max_quantity_limit_text,
        subcomMaxQtyLimit,
    )

    /**
     * Changes only the stepper's max. The quantity text is left as it is, and the next bind
     * overwrites the max from the view model.
     */
    fun setMaxQuantity(maxQty: Int) {
        binding.productStepper.maxQuantity = maxQty
    }

    private fun getSecondaryButtonText(inventoryViewModel: ProductInventoryViewModel): String {
        val shouldDisplayWaysToBuy = inventoryViewModel.shouldDisplayWaysToBuy
        val shouldDisplayTotalCartQuantity = inventoryViewModel.shouldDisplayTotalCartQuantity
        val totalCartQuantity = inventoryViewModel.totalCartQuantity()
        // Branch order matches the click handler, so the label and the callback agree. With
        // neither flag set, the label is empty.
        return when {
            shouldDisplayWaysToBuy -> context.getString(R.string.common_ways_to_buy)
            shouldDisplayTotalCartQuantity -> context.getString(
                R.string.product_card_total_cart_quantity_text,
                totalCartQuantity,
            )
            else -> ""
        }
    }

    private fun showStepper() {
        binding.productStepper.visibility = View.VISIBLE
    }

    private fun showSecondaryButton() {
        binding.productSecondaryButton.visibility = View.VISIBLE
    }

    /**
     * The argument is inverted: true disables the stepper and false enables it.
     */
    fun disableStepper(disable: Boolean) {
        binding.productStepper.isEnabled = !disable
    }

    private fun hideStepper() {
        binding.productStepper.visibility = View.GONE
    }

    private fun hideSecondaryButton() {
        binding.productSecondaryButton.visibility = View.GONE
    }

    /**
     * GONE takes both controls out of layout, not just out of sight.
     */
    private fun hideAll() {
        hideSecondaryButton()
        hideStepper()
    }
}
