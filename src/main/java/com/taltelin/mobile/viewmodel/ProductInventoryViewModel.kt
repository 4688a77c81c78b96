package com.taltelin.mobile.viewmodel

import androidx.annotation.VisibleForTesting

import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.InventoryType
import com.taltelin.mobile.model.ProductCarouselAdapterModel
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 *
 * State object that holds information about product quantities and what stepper action is possible
 * @param inventoryType [InventoryType]
 * @param productInventoryQuantity [ProductInventoryQuantity]
 * @param globalModality [ModalityType]
 * @param fulfillmentOptions list of [String]
 * @param hasSubcomLimit true if product has a subcommodity limit
 * @param isSoldInStore true if product is inStore
 */
class ProductInventoryViewModel(
    @get:VisibleForTesting val inventoryType: InventoryType,
    @get:VisibleForTesting val productInventoryQuantity: ProductInventoryQuantity,

    @get:VisibleForTesting val globalModality: ModalityType,
    @get:VisibleForTesting val fulfillmentOptions: List<String>,
    @get:VisibleForTesting val hasSubcomLimit: Boolean,

    @get:VisibleForTesting val isSoldInStore: Boolean,
) {

    /**
     * See [ProductInventoryQuantity.getCartQuantity] and [ProductInventoryQuantity.getListQuantity]
     */
    val quantity: Int
        get() = when (inventoryTypeBasedOnModality) {
            // Cart quantity is read for modalityType, not globalModality. A single-modality
            // product therefore reports the quantity held under its only modality, even when
            // another modality is selected globally.
            InventoryType.CART,
            InventoryType.ORDER,
            -> productInventoryQuantity.getCartQuantity(modalityType)

            InventoryType.LIST -> productInventoryQuantity.getListQuantity()
        }

    /**
     * It will take [ProductInventoryQuantity.getMinCartQuantity] if inventoryTypeBasedOnModality
     * is Cart or Order, otherwise 1
     */
    val minQuantity: Int
        get() = when (inventoryTypeBasedOnModality) {
            InventoryType.CART,
            InventoryType.ORDER,
            -> productInventoryQuantity.getMinCartQuantity()

            // Lists take no minimum from the product: the stepper range for lists is 1 to 999.
            InventoryType.LIST -> 1
        }

    /**
     * See [ProductInventoryQuantity.getMaxCartQuantity]; 999 for lists
     */
    val maxQuantity: Int
        get() = when (inventoryTypeBasedOnModality) {
            InventoryType.CART,
            InventoryType.ORDER,
            -> productInventoryQuantity.getMaxCartQuantity()

            InventoryType.LIST -> 999
        }

    /**
     * True if the secondary button can be shown, the cart quantity is zero, there are fulfillment options
     * and the product is neither available for the selected modality nor only for a single modality
     */
    val shouldDisplayWaysToBuy: Boolean
        get() = canShowSecondaryButton &&
            hasZeroCartQuantity &&
            fulfillmentOptions.isNotEmpty() &&
            !isProductAvailableForSelectedModality &&
            !isOnlyAvailableForSingleModality

    /**
     * True if [canShowSecondaryButton], the cart quantity is not zero and not [isAddedToChosenModalityOnly]
     */
    val shouldDisplayTotalCartQuantity: Boolean
        get() = canShowSecondaryButton && !hasZeroCartQuantity && !isAddedToChosenModalityOnly

    /**
     * Add to cart when [inventoryTypeBasedOnModality] is equal to inventoryType List or
     * when [isAddedToChosenModalityOnly] or
     * [canBeAddedToChosenModality] or
     * we have a single fulfillment option
     */
    val shouldDisplayAddToCart: Boolean
        get() = listOf(InventoryType.LIST).contains(inventoryTypeBasedOnModality) ||
            isAddedToChosenModalityOnly ||
            canBeAddedToChosenModality ||
            isOnlyAvailableForSingleModality

    /**
     * True if global modality is not in store, the product is not available for global modality
     * and [inventoryTypeBasedOnModality] is not Order
     */
    val shouldShowModalityOnAddToCartButton: Boolean
        get() = globalModality != ModalityType.IN_STORE &&
            !isProductAvailableForGlobalModality &&
            inventoryTypeBasedOnModality != InventoryType.ORDER

    /**
     * shouldDisplayWaysToBuy OR shouldDisplayTotalCartQuantity
     */
    val shouldDisplaySecondaryButton
        get() = shouldDisplayWaysToBuy || shouldDisplayTotalCartQuantity

    /**
     * True if [inventoryTypeBasedOnModality] is Cart or Order
     */
    val shouldShowMaxQuantityAlert by lazy { isCartOrOrderInventory }

    /**
     * True if [hasZeroCartQuantity] and [isProductAvailableForSelectedModality].
     */
    private val canBeAddedToChosenModality: Boolean
        get() = hasZeroCartQuantity && isProductAvailableForSelectedModality

    /**
     * True if [inventoryTypeBasedOnModality] is CART
     */
    private val canShowSecondaryButton: Boolean
        get() = inventoryTypeBasedOnModality == InventoryType.CART

    /**
     * True if selected modality CartFulfillmentType
     * can be found in fulfillment options
     */
    private val isProductAvailableForSelectedModality: Boolean
        get() = fulfillmentOptions.contains(modalityType.cartFulfillmentType.toString())

    /**
     * True if global modality CartFulfillmentType
     * can be found in fulfillment options
     */
    private val isProductAvailableForGlobalModality: Boolean
        get() = fulfillmentOptions.contains(globalModality.cartFulfillmentType.toString())

    /**
     * True when the product is only available for one fulfillment option that is not InStore
     */
    private val isOnlyAvailableForSingleModality: Boolean
        get() = fulfillmentOptions.size == 1 &&
            !isSoldInStore

    /**
     * Based on [isOnlyAvailableForSingleModality]
     */
    val singleFulfilmentOptionThatIsAvailable: ModalityType
        get() =
            if (isOnlyAvailableForSingleModality) {
                // Index 0 is always present because this branch requires exactly one fulfillment
                // option. An option matching none of the three types below falls back to
                // modalityType.
                when (fulfillmentOptions[0]) {
                    FulfillmentType.CURBSIDE.toString() ->
                        ModalityType.PICKUP

                    FulfillmentType.HOME_DELIVERY.toString() ->
                        ModalityType.DELIVERY

                    FulfillmentType.SHIP_TO_HOME.toString() ->
                        ModalityType.SHIP

                    else ->
                        modalityType
                }
            } else {
                // With more than one option, or when sold in store, this equals modalityType,
                // which is then globalModality.
                modalityType
            }

    /**
     * [InventoryType.LIST] if [inventoryType] is [InventoryType.CART] and [globalModality] is
     * [ModalityType.IN_STORE], otherwise [inventoryType]
     */
    val inventoryTypeBasedOnModality: InventoryType
        get() =
            if (globalModality == ModalityType.IN_STORE &&
                inventoryType == InventoryType.CART
            ) {
                // Shopping in store turns a cart into a list, so quantity, bounds, stepper actions
                // and the secondary button all follow list rules here. An ORDER stays an ORDER
                // even in store.
                InventoryType.LIST
            } else {
                inventoryType
            }

    /**
     * Sum of all cart quantities
     */
    fun totalCartQuantity(): Int {
        // Sums every modality. So hasZeroCartQuantity is false when the product sits in the cart
        // under any modality, not just the selected one.
        return productInventoryQuantity.totalCartQuantities()
    }

    /**
     * True if cart productQuantity is 0
     */
    private val hasZeroCartQuantity: Boolean
        get() = totalCartQuantity() == 0

    /**
     * True if the product is added to cart only in the selected modality
     */
    private val isAddedToChosenModalityOnly: Boolean
        get() = productInventoryQuantity.isAddedToCartOnlyInModality(modalityType)

    /**
     * calculates what modality it should be displayed based on global modality and
     * fulfillment options when only a single modality is available
     */
    val modalityType: ModalityType by lazy {
        // Computed once on first access and cached. Only a product with exactly one fulfillment
        // option that is not sold in store gets a modality derived from its fulfillment details.
        // Every other product uses the global modality.
        if (isOnlyAvailableForSingleModality) {
            ProductCarouselAdapterModel.getModalityUsingFulfillmentDetails(
                fulfillmentOptions,
                globalModality,
            )
        } else {
            globalModality
        }
    }

    /**
     * Returns what [ItemAction] should be performed
     * @param stepperAction
     * @return ItemAction
     */
    fun getProductAction(stepperAction: KdsStepper.StepperAction): ItemAction {
        return when (inventoryTypeBasedOnModality) {
            // The same stepper press maps to list or cart actions depending on the resolved type.
            // A cart shown while shopping in store therefore edits the list.
            InventoryType.LIST -> ItemAction.fromListStepperAction(stepperAction)

            InventoryType.CART,
            InventoryType.ORDER,
            -> ItemAction.fromCartStepperAction(stepperAction)
        }
    }

    /**
     * True if [inventoryTypeBasedOnModality] is Cart or Order.
     */
    private val isCartOrOrderInventory: Boolean
        get() {
            // ORDER counts here too, so the max-quantity alert and the stepper limit also apply to
            // orders.
            return listOf(InventoryType.CART, InventoryType.ORDER)
                .contains(inventoryTypeBasedOnModality)
        }

    /**
     *  True if [hasSubcomLimit] and [isCartOrOrderInventory]
     */
    fun shouldDisplayLimitInStepper(): Boolean {
        // A subcommodity limit is never shown for lists, including a cart turned into a list in
        // store.
        return hasSubcomLimit && isCartOrOrderInventory
    }
}
