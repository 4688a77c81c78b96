/*
 * Drives the product details screen by checking the page configuration, loading product details
 * for a UPC through the manager and publishing Loading, LoadProductDetails or ShowError on a state
 * flow. Each successful result is stored in the data manager, and navigation events come from the
 * data manager's LiveData rather than from this class. Loads are started by init, by products
 * selected through the data manager, by back presses that pop a stored UPC and by sign-in
 * refreshes. Each new load cancels the job of the one before.
 */
package com.taltelin.mobile.pdp.impl.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Build
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.model.ProductDetailsWrapper
import com.taltelin.mobile.pdp.impl.model.SelectNewProductWrapper
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.pdp.impl.util.ProductDetailsManager
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model class for handling PDP UI data.
 */
public class ProductDetailsMainViewModel @Inject constructor(
    private val manager: ProductDetailsManager,
    private val dataManager: ProductDetailsDataManager,
    internal val pdpAnalytics: ProductDetailsAnalyticsManager,
    private val build: Build
) : ViewModel() {

    /**
     * Sealed interface to track the UI state in the VM.
     */
    public sealed interface ViewState {
        public object Loading : ViewState
        public object LoadProductDetails : ViewState
        /**
         * Every ShowError built in this class uses these defaults, the generic title and message
         * resources.
         */
        public data class ShowError(
            val errorTitle: StringResult = Resource(R.string.generic_error_title),
            val errorMessage: StringResult = Resource(R.string.generic_error_message)
        ) : ViewState
    }

    /**
     * Sealed interface to track the UI navigation cursor in the VM.
     */
    public sealed interface Navigation {
        public object ProductDetails : Navigation
        public data class ShareProduct(val shareLink: String) : Navigation
        public object Ratings : Navigation
        public object SignIn : Navigation
        public object Finish : Navigation
    }

    /**
     * Starts as Loading so the screen shows progress before init runs, and is exposed read-only
     * through viewState.
     */
    internal val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    /**
     * Set by onStop and cleared by onStart after it asks for a data refresh, so the first start
     * never refreshes and only a return from a stop does.
     */
    private var fragmentStopped: Boolean = false
    /**
     * Holds the running load so that the next getProductDetails call can cancel it before starting
     * another.
     */
    private var productDetailsJob: Job? = null
    internal val viewState: StateFlow<ViewState> = _viewState
    internal val navigation: LiveData<Navigation> = dataManager.navigation

    /**
     * PDP initialization method.
     */
    public fun init(configuration: ProductDetailsPageConfiguration?) {
        // A null configuration crashes debug and QA builds through error(), which throws
        // IllegalStateException, while other builds show the generic error screen instead.
        if (configuration != null) {
            _viewState.value = ViewState.Loading
            dataManager.setConfiguration(configuration)
            getProductDetails(configuration.upc)
            observeForNewUpc()
            pdpAnalytics.fireInitAppEvent()
        } else if (build.isDebug() || build.isQA()) {
            error("Invalid Configuration")
        } else {
            _viewState.value = ViewState.ShowError()
        }
    }

    /**
     * Collects selected-product wrappers for the life of viewModelScope, ignoring null emissions
     * and loading each non-null wrapper's UPC with view-product analytics turned on.
     */
    private fun observeForNewUpc() {
        viewModelScope.launch {
            dataManager.selectNewProduct.collect {
                it?.let { wrapper -> getProductDetails(wrapper.upc, true, wrapper) }
            }
        }
    }

    internal fun getProductDetails(
        upc: String?,
        fireViewProductAnalytics: Boolean = false,
        selectNewProductWrapper: SelectNewProductWrapper? = null
    ) {
        // A null or blank UPC shows the error state and leaves any running job untouched.
        if (upc.isNullOrBlank()) {
            _viewState.value = ViewState.ShowError()
        } else {
            productDetailsJob?.cancel()
            productDetailsJob = viewModelScope.launch {
                // These values are read inside the coroutine, so they reflect the data manager's
                // state at the moment the load starts.
                val fromModify = dataManager.isFromModify()
                val fromInStore = dataManager.isFromInStore()
                val modifyModalityType = dataManager.modifyModalityType
                val authenticatedUser = dataManager.isAuthenticatedUser()

                // Every emission is handled, so a Failure after a Success switches the screen to
                // the error state.
                manager.getProductDetailsInfo(
                    upc,
                    fromModify,
                    modifyModalityType,
                    fromInStore,
                    authenticatedUser
                ).collect { productDetailsResult ->
                    when (productDetailsResult) {
                        ProductDetailsManager.ProductDetailsResult.Failure -> {
                            _viewState.value = ViewState.ShowError()
                        }
                        is ProductDetailsManager.ProductDetailsResult.Success -> {
                            val product = productDetailsResult.product
                            // The wrapper is stored before the state becomes LoadProductDetails,
                            // so UI reacting to that state reads the new product from the data
                            // manager.
                            handleProductDetailsWrapper(product)
                            // Only loads from observeForNewUpc pass both values, so init, back
                            // presses and refreshes fire no view-product event.
                            if (fireViewProductAnalytics && selectNewProductWrapper != null) {
                                pdpAnalytics.fireViewProduct(
                                    selectNewProductWrapper.source,
                                    selectNewProductWrapper.itemIndex,
                                    product.enrichedProduct
                                )
                            }
                            _viewState.value = ViewState.LoadProductDetails
                        }
                    }
                }
            }
        }
    }

    internal suspend fun handleProductDetailsWrapper(
        productDetailsWrapper: ProductDetailsWrapper
    ) {
        dataManager.setProductDetailsWrapper(productDetailsWrapper)
    }

    /**
     * Reloads the current product's details when the user is authenticated.
     */
    public fun refreshAuthenticatedState(isAuthenticated: Boolean) {
        // A false value does nothing, while true reloads the current UPC, if there is one, without
        // analytics.
        if (isAuthenticated) {
            dataManager.currentProductUpc?.let { getProductDetails(it) }
        }
    }

    /**
     * Method to get authenticated status of the user.
     */
    public fun isAuthenticatedUser(): Boolean {
        return dataManager.isAuthenticatedUser()
    }

    /**
     * Method to navigate to share product page.
     */
    public fun navigateToShareProduct() {
        // Nothing is sent when there is no selected product or no link, or when the link is empty
        // or only whitespace.
        dataManager.getSelectedEnrichedProduct()?.shareLink?.let {
            if (it.isNotBlank()) {
                dataManager.navigateTo(Navigation.ShareProduct(it))
            }
        }
    }

    /**
     * Handle on back pressed functionality for PDP.
     */
    public fun handleOnBackPressed() {
        // A non-null UPC from the stack is reloaded on this same screen, and null finishes the
        // page.
        val upc = dataManager.popProductStack()
        when {
            upc == null -> dataManager.navigateTo(Navigation.Finish)
            else -> getProductDetails(upc)
        }
    }

    /**
     * Method to fire start sign in event.
     */
    public fun fireStartSignInEvent() {
        pdpAnalytics.fireStartSignInEvent()
    }

    /**
     * Method to handle onStop of the PDP page.
     */
    public fun onStop() {
        fragmentStopped = true
    }

    /**
     * Method to handle onStart of the PDP page.
     */
    public fun onStart() {
        if (fragmentStopped) {
            // The flag is cleared only after notifyToRefreshData returns inside the coroutine.
            viewModelScope.launch {
                dataManager.notifyToRefreshData()
                fragmentStopped = false
            }
        }
    }
}
