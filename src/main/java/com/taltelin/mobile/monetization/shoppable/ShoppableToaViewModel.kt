/*
 * Drives a shoppable ad that toggles a product carousel when clicked. toaClicked reads the Compose
 * state and either collapses the carousel or calls onToaClick. onToaClick parses the ad URL's
 * query parameters: with a keyword it shows cached products or runs a search, and without one it
 * opens the URL as a deep link. startSearch calls the search repository, and buildProductState
 * turns a successful result into carousel state and caches it. The remaining public methods pass
 * visibility and pause/resume events straight to the analytics holder.
 */
package com.taltelin.mobile.monetization.shoppable

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analytics.SearchType
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.shoppable.model.ShoppableToaConfiguration
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.mobile.search.model.DeepSearchRequest
import com.taltelin.mobile.search.model.ProductSearchResultData
import com.taltelin.mobile.search.repository.SearchRepository
import com.taltelin.mobile.util.Either
import javax.inject.Inject
import kotlinx.coroutines.launch

class ShoppableToaViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val toaAnalyticHolder: ToaAnalyticHolder,
    private val deeplinkLauncher: ModernDeepLinkLaunchHandler
) : ViewModel() {

    /**
     * UI state read by the composable: NoAction shows no carousel, LoadingProducts marks a search
     * in flight, and Products carries the UPCs plus the carousel's UI and analytics configuration.
     */
    sealed class ShoppableToaState {
        object NoAction : ShoppableToaState()
        object LoadingProducts : ShoppableToaState()
        data class Products(
            val productUpcs: List<String>,
            val carouselConfiguration: ProductCarouselConfiguration,
            val carouselAnalyticsWrapper: ProductCarouselAnalyticsWrapper,
        ) : ShoppableToaState()
    }

    /**
     * Set only in buildProductState and never cleared, so after the first successful search every
     * later expand reuses these products for this view model's lifetime, even if a different ad or
     * configuration is passed.
     */
    private var cachedProductResults: ShoppableToaState.Products? = null

    private val _shoppableToaState = mutableStateOf<ShoppableToaState>(ShoppableToaState.NoAction)
    val shoppableToaState: State<ShoppableToaState> = _shoppableToaState

    /**
     * A tap while Products is shown collapses to NoAction, and a tap in NoAction expands. A tap
     * during LoadingProducts is ignored, so repeated taps while a search runs do not queue another
     * one.
     */
    fun toaClicked(configuration: ShoppableToaConfiguration, toa: TargetedOnsiteAd, context: Context) {
        viewModelScope.launch {
            when (shoppableToaState.value) {
                is ShoppableToaState.Products -> {
                    updateState(ShoppableToaState.NoAction)
                }
                is ShoppableToaState.NoAction -> {
                    onToaClick(configuration, toa, context)
                }
                is ShoppableToaState.LoadingProducts -> { }
            }
        }
    }

    private suspend fun onToaClick(configuration: ShoppableToaConfiguration, toa: TargetedOnsiteAd, context: Context) {
        // The click analytic fires on every expand, whether the products come from the cache, a
        // new search or a deep link, but not on collapse.
        toaAnalyticHolder.sendAnalyticClick(toa, configuration.toaAnalyticsScope)

        val parameters = getQueryParams(toa.url)
        // A missing or empty keyword falls back to the deep link. For example, a URL carrying only
        // query=milk is launched rather than searched.
        if (parameters.getOrDefault(KEYWORD, "").isNotEmpty()) {
            cachedProductResults?.let {
                updateState(it)
            } ?: run {
                startSearch(configuration, parameters)
            }
        } else {
            deeplinkLauncher.launch(context, toa.url)
        }
    }

    private suspend fun startSearch(configuration: ShoppableToaConfiguration, parameters: Map<String, String>) {
        // LoadingProducts is set before the suspending search, so toaClicked drops taps until the
        // result replaces it.
        updateState(ShoppableToaState.LoadingProducts)
        val searchTerm = parameters.getOrDefault(QUERY, "")
        val basketType = getBasketType(configuration)
        val deepSearchRequest = getDeepSearchRequest(parameters)
        val result = searchRepository.performEspotSearch(
            searchTerm,
            parameters,
            0,
            50,
            basketType = basketType,
            deepSearchRequest = deepSearchRequest
        )
        // Right carries the search data, and the carousel lists the UPCs of its cartProducts in
        // the order returned.
        if (result is Either.Right) {
            updateState(
                buildProductState(
                    upcs = result.right().cartProducts.map { it.upc },
                    configuration = configuration,
                    productResults = result.right()
                )
            )
        } else if (result is Either.Left) {
            // If there's an error performing the search, we should recover as gracefully as possible.
            // State is NoAction because we have not actually cached any results.
            updateState(ShoppableToaState.NoAction)
        }
    }

    private fun buildProductState(
        upcs: List<String>,
        configuration: ShoppableToaConfiguration,
        productResults: ProductSearchResultData
    ): ShoppableToaState.Products {
        val carouselWrapper = ProductCarouselAnalyticsWrapper(
            componentName = configuration.componentName,
            pageName = configuration.carouselAnalyticsPageName,
            searchInfo = SearchInfo(
                productResults.productSearchId,
                productResults.searchTerm,
                // Espot search event
                SearchType.fromCficSearchEvent(9),
                null
            ),
            orderId = configuration.modifyOrderId,
        )
        // The arguments are positional. The fourth flag is always the inverse of fromShoppingList,
        // and the three literal booleans do not depend on the configuration.
        val uiConfig = ProductCarouselConfiguration(
            null,
            configuration.fromShoppingList,
            configuration.fromModifyOrder,
            !configuration.fromShoppingList,
            false,
            true,
            false,
            null,
            null
        )
        return ShoppableToaState.Products(
            productUpcs = upcs,
            carouselConfiguration = uiConfig,
            carouselAnalyticsWrapper = carouselWrapper
        ).also {
            // Caching here means every Products state built from a search becomes the one reused
            // by later expands.
            cachedProductResults = it
        }
    }


    private fun updateState(newState: ShoppableToaState) {
        _shoppableToaState.value = newState
    }

    /**
     * Only these four keys are copied. Absent parameters are left out of the map, so the
     * getOrDefault calls elsewhere see an empty string and parameters[...] sees null.
     */
    private fun getQueryParams(url: String): Map<String, String> {
        return with(Uri.parse(url)) {
            buildMap {
                getQueryParameter(QUERY)?.let {
                    put(QUERY, it)
                }
                getQueryParameter(KEYWORD)?.let {
                    put(KEYWORD, it)
                }
                getQueryParameter(MONET)?.let {
                    put(MONET, it)
                }
                getQueryParameter(FULFILLMENT_TYPE)?.let {
                    put(FULFILLMENT_TYPE, it)
                }
            }
        }
    }

    /**
     * The query and keyword default to empty strings. The monet value is true only when the
     * parameter equals "true" ignoring case, and it is false when missing. The fulfillment type
     * stays null when absent.
     */
    private fun getDeepSearchRequest(parameters: Map<String, String>): DeepSearchRequest = DeepSearchRequest(
        searchQuery = parameters.getOrDefault(QUERY, ""),
        keyword = parameters.getOrDefault(KEYWORD, ""),
        monetized = parameters[MONET].toBoolean(),
        fulfillmentType = parameters[FULFILLMENT_TYPE],
        productGroupingType = "PRODUCT_VARIANT",
        isEspotSearch = true
    )

    /**
     * Searches from a modify-order flow target the modifiable basket, and all others target the
     * fulfillable one.
     */
    private fun getBasketType(configuration: ShoppableToaConfiguration) = if (configuration.fromModifyOrder) {
            BasketType.MODIFIABLE
        } else {
            BasketType.FULFILLABLE
        }

    fun onViewPaused() {
        toaAnalyticHolder.viewPaused()
    }

    fun onViewResumed() {
        toaAnalyticHolder.viewResumed()
    }

    fun onAnalyticVisible(toa: TargetedOnsiteAd, configuration: ShoppableToaConfiguration) {
        toaAnalyticHolder.analyticVisible(toa, configuration.toaAnalyticsScope)
    }

    fun onAnalyticGone(toa: TargetedOnsiteAd) {
        toaAnalyticHolder.analyticNotVisible(toa)
    }

    /**
     * Query-parameter names read from the ad URL by getQueryParams and looked up again when
     * building the search request.
     */
    companion object {
        const val QUERY = "query"
        const val KEYWORD = "keyword"
        const val MONET = "monet"
        const val FULFILLMENT_TYPE = "fulfillment"
    }
}
