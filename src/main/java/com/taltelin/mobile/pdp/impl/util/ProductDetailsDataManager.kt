package com.taltelin.mobile.pdp.impl.util

import androidx.lifecycle.LiveData

import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.activeModalityType
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.model.ProductDetailsWrapper
import com.taltelin.mobile.pdp.impl.model.SelectNewProductWrapper
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsMainViewModel
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent

import java.util.LinkedHashSet

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@ActivityScope
class ProductDetailsDataManager @Inject constructor(
    private val lafSelector: LAFSelectors,
    private val customerProfileRepository: CustomerProfileRepository
) {

    /**
     * UPC of the product currently shown
     */
    var currentProductUpc: String? = null
        private set

    private var selectedProduct: EnrichedProduct? = null

    /**
     * Replay of 1, so a collector that starts late still gets the latest product.
     */
    val productFlow = MutableSharedFlow<ProductDetailsWrapper>(1)

    /**
     * Maintains the selected Modality.
     */
    val selectedModality: MutableStateFlow<ModalityType> =
        MutableStateFlow(defaultModalityType)

    private val _navigation = SingleLiveEvent<ProductDetailsMainViewModel.Navigation>()
    internal val navigation: LiveData<ProductDetailsMainViewModel.Navigation> =
        _navigation

    /**
     * StateFlow skips a value equal to the current one, so reselecting an equal wrapper does not
     * notify again.
     */
    private val _selectNewProduct = MutableStateFlow<SelectNewProductWrapper?>(null)

    /**
     * This Notification is used to Notify observers to select a new Product
     */
    val selectNewProduct: StateFlow<SelectNewProductWrapper?> = _selectNewProduct

    /**
     * No replay, so only collectors active at the time of the emit get the refresh signal.
     */
    private val _refreshDataFlow = MutableSharedFlow<Boolean>()
    val refreshDataNotificationFlow: SharedFlow<Boolean> = _refreshDataFlow

    /**
     * This is used to store the product UPC for back navigation
     * Stores the maximum of 5 UPCs in a stack
     * Always keeps track of the last 5 UPCs
     */
    private val productsStack: LinkedHashSet<String> = LinkedHashSet()

    /**
     * This is used for adding upcs to stack for back navigation
     * Upc gets added to the top of the stack
     * Maintains the current size to 5
     */
    private fun addToProductStack(upc: String) {
        // LinkedHashSet keeps first-insertion order even when an existing element is re-added.
        // Removing the UPC first moves a revisited UPC to the top. Example: A,B,C,D,E plus C gives
        // A,B,D,E,C with no eviction.
        productsStack.remove(upc)
        // The oldest UPC is evicted only when the UPC is new and the stack is full. Example:
        // A,B,C,D,E plus F gives B,C,D,E,F.
        if (productsStack.size >= STACK_MAX_COUNT) {
            productsStack.remove(productsStack.first())
        }
        productsStack.add(upc)
    }

    /**
     * This is used for getting the UPC from stack
     * Takes the last UPCs and removes the currently shown product UPC (since it's the top of the stack now)
     * Usually the currently shown UPC will be the top of the stack
     */
    fun popProductStack(): String? {
        // The top is the product on screen, so popping needs at least two entries. The current UPC
        // is dropped, and the previous one is returned but stays in the set as the new top.
        // Example: A,B,C removes C and returns B. With one entry this returns null and nothing
        // changes.
        return if (productsStack.size > 1) {
            productsStack.remove(productsStack.last())
            productsStack.last()
        } else null
    }

    suspend fun setProductDetailsWrapper(productDetailsWrapper: ProductDetailsWrapper) {
        selectedProduct = productDetailsWrapper.enrichedProduct
        currentProductUpc = productDetailsWrapper.upc
        // The product is emitted before it goes on the stack, so collectors see it before it
        // counts for back navigation.
        productFlow.emit(productDetailsWrapper)
        addToProductStack(productDetailsWrapper.upc)
    }

    fun setSelectedModality(modalityType: ModalityType) {
        selectedModality.value = modalityType
    }

    fun navigateTo(destination: ProductDetailsMainViewModel.Navigation) {
        _navigation.postValue(destination)
    }

    /**
     * This has no backing field, so every read returns the current active modality.
     */
    private val defaultModalityType
        get() = lafSelector.activeModalityType

    fun getSelectedEnrichedProduct(): EnrichedProduct? =
        selectedProduct

    fun selectNewProduct(selectNewProductWrapper: SelectNewProductWrapper) {
        // Only currentProductUpc changes here. The back stack changes once
        // setProductDetailsWrapper runs.
        currentProductUpc = selectNewProductWrapper.upc
        _selectNewProduct.value = selectNewProductWrapper
    }

    /**
     * This indicates if the PDP is invoked from the Modify flow
     */
    fun isFromModify() = configurationValue is ProductDetailsPageConfiguration.FromModify

    private var configurationValue: ProductDetailsPageConfiguration? = null

    /**
     * This indicates the Modify Modality Type if PDP is invoked from Modify
     */
    var modifyModalityType: ModalityType? = null
        private set

    /**
     * This indicates if the PDP is invoked from a list
     */
    var isFromList: Boolean = false

    /**
     * Sets configuration wrapper
     */
    fun setConfiguration(configuration: ProductDetailsPageConfiguration) {
        configurationValue = configuration
        currentProductUpc = configuration.upc

        // This is set only for FromModify, falling back to the active modality when the
        // configuration has none. Any other configuration resets it to null.
        modifyModalityType = (configuration as? ProductDetailsPageConfiguration.FromModify)?.let {
            it.modifyModalityType ?: defaultModalityType
        }
    }

    fun getActiveOrModifyModalityType(): ModalityType {
        return if (isFromModify()) modifyModalityType
            ?: error("Modify Modality is Invalid") else defaultModalityType
    }

    /**
     * This throws until setConfiguration has been called.
     */
    fun getConfiguration(): ProductDetailsPageConfiguration {
        return configurationValue
            ?: throw IllegalStateException("Invalid Configuration")
    }

    /**
     * This indicates if the PDP is invoked from the InStore flow
     */
    fun isFromInStore() =
        configurationValue is ProductDetailsPageConfiguration.FromInStore

    fun isAuthenticatedUser() =
        this.customerProfileRepository.getActiveProfile() != null

    fun getOrderId() =
        (configurationValue as? ProductDetailsPageConfiguration.FromModify)?.orderId

    fun getSearchInfo(): SearchInfo? =
        configurationValue?.searchInfoWrapper

    suspend fun notifyToRefreshData() = _refreshDataFlow.emit(true)

    companion object {
        const val STACK_MAX_COUNT = 5
    }
}
