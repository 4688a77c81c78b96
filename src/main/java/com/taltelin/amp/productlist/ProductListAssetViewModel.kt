/*
 * Runs a product search for a ProductList asset and publishes the outcome as a state flow for the
 * view. updateProducts stores the asset, cancels any search still running, builds a
 * DeepSearchRequest from the asset's fields and emits Error, Empty or Results holding item UPCs.
 * Until a search finishes, productStateFlow holds Loading. The config and analytics helpers only
 * build values from the asset, the active modality in lafSelectors and the page name in the view
 * context.
 */
package com.taltelin.amp.productlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.mobile.search.model.DeepSearchRequest
import com.taltelin.mobile.search.model.DeepSearchResult
import com.taltelin.mobile.search.repository.category.service.DeepSearchHelper
import com.taltelin.mobile.util.Either
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ProductList asset's viewModel
 */
class ProductListAssetViewModel @Inject constructor(
    internal val navHelper: ProductCarouselNavigationHelper,
    private val deepSearchHelper: DeepSearchHelper,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    /**
     * Last asset passed to updateProducts; null until the first call.
     */
    var productList: ProductList? = null
    /**
     * Replaced only when a search finishes without being cancelled, so a new call does not reset
     * it to Loading.
     */
    private val _productStateFlow: MutableStateFlow<ProductState> =
        MutableStateFlow(ProductState.Loading)
    val productStateFlow: StateFlow<ProductState> = _productStateFlow
    val modalityFlow: Flow<LAFChangeActionData> = lafSelectors.lafHeaderUpdatedLiveData().asFlow()
    /**
     * Holds the running search so the next updateProducts call can cancel it before starting
     * another.
     */
    private var searchJob: Job? = null

    fun updateProducts(productList: ProductList) {
        this.productList = productList
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            deepSearchHelper.performSynchronousSearch(
                generateSearchRequest(productList)
            ).also {
                // Each call cancels the previous search, so only the latest request's state is
                // emitted.
                ensureActive()
                // tryEmit on a MutableStateFlow never suspends and always succeeds; a state equal
                // to the current one is not delivered again.
                _productStateFlow.tryEmit(
                    if (it is Either.Left) {
                        ProductState.Error
                    } else {
                        // A Right value is cast to DeepSearchResult; a null results object or null
                        // item list falls through to Empty.
                        val result = (it.right() as DeepSearchResult).results
                        val productUpcs = result?.arrayListOfItems?.map { item -> item.upc }
                        // Example: three returned items map to three UPCs and give Results, while
                        // zero items give Empty.
                        if (productUpcs.isNullOrEmpty()) {
                            ProductState.Empty
                        } else {
                            ProductState.Results(productUpcs)
                        }
                    }
                )
            }
        }
    }

    private fun generateSearchRequest(productList: ProductList): DeepSearchRequest {

        val waysToShop = productList.getWaysToShop()
        val brands = productList.getBrands()
        val nutritionFilters = productList.mapNutritionFilters()
        // Price rollback and prop65 filtering are always off, and an empty tax string is passed as
        // a null taxonomy.
        return DeepSearchRequest(
            searchQuery = productList.query,
            filter = SearchFilter(
                rollbackPrice = false,
                prop65Filtered = false,
                brands = brands,
                nutritionFilters = nutritionFilters,
                waysToShop = waysToShop
            ),
            curatedSearch = productList.isCuratedSearch(),
            monetized = productList.isMonetized(),
            taxonomy = productList.tax.ifEmpty { null },
            count = productList.count,
            personalization = productList.personalization
        )
    }

    /**
     * Prefers the asset's own modality type, falls back to the active one, and leaves the
     * builder's default when both are null.
     */
    fun buildProductListConfig(productList: ProductList): ProductCarouselConfiguration {
        return ProductCarouselConfiguration.Builder().apply {
            (productList.buildModalityType() ?: lafSelectors.activeModalityType())
                ?.let { withModalityType(it) }
        }.build()
    }

    fun analyticsWrapper(
        productList: ProductList,
        viewBuildingContext: ViewBuildingContext
    ): ProductCarouselAnalyticsWrapper = ProductCarouselAnalyticsWrapper(
        componentName = productList.title,
        pageName = viewBuildingContext.analyticsContext.userInfo["PAGE_NAME"]?.let {
            // A value already of type AppPageName is used as is, any other value is wrapped via
            // toString, and a missing PAGE_NAME key gives "unknown".
            it as? AppPageName ?: AppPageName.NativeAmpScreenPage(it.toString())
        } ?: AppPageName.NativeAmpScreenPage("unknown"),
        searchInfo = null,
    )
}
