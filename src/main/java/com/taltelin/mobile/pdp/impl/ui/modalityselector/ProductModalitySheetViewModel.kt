/*
 * Backs the sheet where a shopper picks a fulfillment method and sets a cart quantity for one
 * product. Three collectors on the data manager's flows keep the latest modalities wrapper and
 * selected modality, and each emission rebuilds the view state. A stepper change is debounced,
 * written to the cart, then followed by a re-read of per-modality cart counts and another rebuild.
 * Building the normal option list writes the chosen modality back to the data manager, so its
 * selectedModality flow can trigger a further rebuild.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.pdp.impl.analytics.EngageModalityDrawerAction
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.model.ProductFulfillmentOption
import com.taltelin.mobile.pdp.impl.model.ProductModalityWrapper
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProductModalitySheetViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val cartAndShoppingListUtil: ProductCartAndShoppingListUtil,
    private val pdpAnalytics: ProductDetailsAnalyticsManager
) : ViewModel() {

    /**
     * Set from the product flow's active or modify type, or from the data manager's
     * selectedModality flow; it decides which built option is marked selected.
     */
    private var selectedModality: ModalityType? = null

    /**
     * Holds the pending debounced cart write so that a newer stepper change can cancel it before
     * it runs.
     */
    private var addToCart: Job? = null
    /**
     * Null until the first product emission, and while null every rebuild yields Hide; it is
     * replaced with fresh counts after each quantity refresh.
     */
    private var modalities: ProductModalityWrapper? = null

    /**
     * Stays Loading until the first rebuild assigns Hide or an options state.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    init {
        viewModelScope.launch {
            dataManager.productFlow.collect {
                modalities = it.modalities
                // Each new product resets the selection, so an earlier pick from the
                // selectedModality flow is overwritten here.
                selectedModality = dataManager.getActiveOrModifyModalityType()
                buildFulfillmentOptions()
            }
        }

        viewModelScope.launch {
            dataManager.selectedModality.collect {
                selectedModality = it
                buildFulfillmentOptions()
            }
        }

        viewModelScope.launch {
            dataManager.refreshDataNotificationFlow.collect {
                // Only a true notification re-reads cart counts; nothing happens when modalities
                // or its upc is null.
                if (it) {
                    modalities?.let { modalities ->
                        modalities.upc?.let { upc -> updateModalitiesQuantity(upc) }
                    }
                }
            }
        }
    }

    /**
     * Chooses Hide when there is no wrapper or it is unavailable, a single option in the modify
     * flow, and otherwise the full option list.
     */
    private fun buildFulfillmentOptions() =
        modalities?.let {
            if (!it.isAvailable()) {
                _viewState.value = ViewState.Hide
            } else if (dataManager.isFromModify()) {
                buildModifyOption(it)
            } else {
                buildOptions(it)
            }
        } ?: run {
            _viewState.value = ViewState.Hide
        }

    private fun buildOptions(modalityWrapper: ProductModalityWrapper) {
        val options =
            ProductFulfillmentOption.buildFulfillmentOptions(
                modalityWrapper,
                selectedModality,
                isFromModifyOrder = false,
            )

        // first throws if no option is marked selected, so this relies on the builder always
        // marking one.
        val selected =
            options.first { fulfillmentOption ->
                fulfillmentOption.selected
            }

        // default the selected modality in the data manager
        dataManager.setSelectedModality(selected.modality)

        _viewState.value =
            ViewState.ModalityOptions(
                selectedOption = selected,
                options = options
            )
    }

    private fun buildModifyOption(modalityWrapper: ProductModalityWrapper) {
        // When modifyModalityType is null, the current view state is left unchanged rather than
        // hidden.
        dataManager.modifyModalityType?.let {
            val modifyOption =
                ProductFulfillmentOption.buildFulfillmentOption(
                    upc = modalityWrapper.upc,
                    modalityType = it,
                    productAvailability = modalityWrapper.getProductAvailability(it),
                    ebtEligible = modalityWrapper.ebtEligible,
                    selectedModality = it,
                    isFromModifyOrder = true
                )
            _viewState.value = ViewState.ModifyOption(modifyOption)
        }
    }

    /**
     * Analytics fires only when both an enriched product and modalities exist, but the new
     * modality is always forwarded, and the resulting selectedModality emission rebuilds the
     * state.
     */
    fun selectNewModality(
        modalityType: ModalityType,
        position: Int
    ) {
        dataManager.getSelectedEnrichedProduct()?.let { product ->
            modalities?.let {
                pdpAnalytics.fireEngageModalityDrawer(
                    action = EngageModalityDrawerAction.SelectModality,
                    product = product,
                    numberOfModalitiesAvailable = it.countAvailableModalities(),
                    itemIndex = position
                )
            }
        }
        dataManager.setSelectedModality(modalityType)
    }

    fun updateQuantity(
        newQuantity: Int,
        upc: String,
        modalityType: ModalityType,
        action: KdsStepperAction
    ) {
        // Without an enriched product the quantity change is dropped entirely, including the cart
        // write.
        dataManager.getSelectedEnrichedProduct()?.let { product ->
            viewModelScope.launch {
                // If three taps land within 350 ms, the first two jobs are cancelled during their
                // delay, so only the last quantity reaches the cart.
                addToCart?.cancel()

                // The child is launched from the outer coroutine, so cancelling it leaves the
                // outer one to finish without further work.
                addToCart = launch {
                    // Debounce quick stepper changes before updating the cart
                    delay(350)
                    // Only the first element of the returned pair is used, as the threshold flag
                    // sent with the add-to-cart event.
                    val reachedThreshold =
                        cartAndShoppingListUtil.addOrUpdateCartQuantity(newQuantity, product, modalityType)

                    // Decrements still update the cart but send no add-to-cart event.
                    if (action == KdsStepperAction.Increment) {
                        // Fire analytics event
                        pdpAnalytics.fireAddToCartEvent(
                            ComponentSource.ModalityDrawer,
                            product,
                            reachedThreshold.first,
                            modalityType,
                            newQuantity,
                            null
                        )
                    }

                    // Re-reads counts after the write so the sheet shows what the cart now holds.
                    updateModalitiesQuantity(upc)
                }
            }
        }
    }

    fun fireExpandModalityDrawerAnalytics() {
        dataManager.getSelectedEnrichedProduct()?.let { product ->
            modalities?.let {
                pdpAnalytics.fireEngageModalityDrawer(
                    action = EngageModalityDrawerAction.ExpandDrawer,
                    product = product,
                    numberOfModalitiesAvailable = it.countAvailableModalities(),
                    itemIndex = null
                )
            }
        }
    }

    /**
     * Each modality's cart count is queried only if the wrapper reports it available; unavailable
     * modalities pass null to updateQuantities.
     */
    private suspend fun updateModalitiesQuantity(upc: String) {
        modalities?.let { modalityWrapper ->
            val pickupQuantity =
                if (modalityWrapper.isAvailableForModality(ModalityType.PICKUP)) {
                    cartAndShoppingListUtil.getCartItemQuantity(upc, ModalityType.PICKUP, dataManager.isFromModify())
                } else {
                    null
                }

            val deliveryQuantity =
                if (modalityWrapper.isAvailableForModality(ModalityType.DELIVERY)) {
                    cartAndShoppingListUtil.getCartItemQuantity(upc, ModalityType.DELIVERY, dataManager.isFromModify())
                } else {
                    null
                }

            val shipQuantity =
                if (modalityWrapper.isAvailableForModality(ModalityType.SHIP)) {
                    cartAndShoppingListUtil.getCartItemQuantity(upc, ModalityType.SHIP, dataManager.isFromModify())
                } else {
                    null
                }

            // Reassigning the field, not mutating the wrapper, is what later rebuilds see.
            this.modalities =
                modalityWrapper.updateQuantities(
                    pickupCount = pickupQuantity,
                    deliveryCount = deliveryQuantity,
                    shipCount = shipQuantity
                )

            buildFulfillmentOptions()
        }
    }

    /**
     * quantity derives the displayed count from the chosen option's action, falling back to 0
     * through orElse when there is no action, and is always 0 for Hide and Loading.
     */
    sealed class ViewState {
        val quantity: Int
            get() {
                return when (this) {
                    is ModifyOption -> modifyOption.action?.currentQuantity.orElse(0)

                    is ModalityOptions -> selectedOption.action?.currentQuantity.orElse(0)

                    is Hide -> 0

                    is Loading -> 0
                }
            }

        object Loading : ViewState()

        object Hide : ViewState()

        /**
         * selectedOption is taken from options, so it is the same entry the list marks as
         * selected.
         */
        data class ModalityOptions(
            val selectedOption: ProductFulfillmentOption,
            val options: List<ProductFulfillmentOption>
        ) : ViewState()

        data class ModifyOption(
            val modifyOption: ProductFulfillmentOption
        ) : ViewState()
    }
}
