package com.taltelin.mobile.saleitems.view.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcarousel.builder.analytics.ProductCarouselAnalyticsEvent
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.yellowtag.di.YellowTagQualifier
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.relay.e
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The shopper's sale items (yellow tags) at their store, as the savings center's carousel shows
 * them, put in the cart from the carousel.
 */
class SaleItemsViewModel @Inject constructor(
    @YellowTagQualifier private val saleItemsFetcher: EnrichedProductFetcher,
    private val taltelinBanner: TaltelinBanner,
    private val lafSelectors: LAFSelectors,
    private val productCarouselInteractor: ProductCarouselInteractor,
    private val telemeter: Telemeter
) : ViewModel() {

    /** The sale items as they load. */
    sealed class SaleItemsResult {
        object Loading : SaleItemsResult()

        data class Results(val saleItems: List<CartProduct>) : SaleItemsResult()

        object Error : SaleItemsResult()
    }

    private val results = MutableStateFlow<SaleItemsResult>(SaleItemsResult.Loading)

    /** The sale items; fetched by [loadSaleItems]. */
    val saleItems: StateFlow<SaleItemsResult> = results

    /** The item the carousel was last scrolled to (the one the shopper opened). */
    var saleItemsScrollPosition: Int = 0
        private set

    fun setSaleItemsScrollPosition(position: Int) {
        saleItemsScrollPosition = position
    }

    /** The way the shopper shops now. */
    fun activeModalityType(): ModalityType = getActiveModalityType(lafSelectors)

    /** Fetches the shopper's sale items; none found, or a failure, is the error state. */
    fun loadSaleItems() {
        viewModelScope.launch {
            results.value = withContext(Dispatchers.IO) {
                runCatching { saleItemsFetcher.getProducts(taltelinBanner.bannerKey, emptyList()) }
                    .getOrNull()?.takeIf { it.isNotEmpty() }
                    ?.let { products -> SaleItemsResult.Results(products.map { CartProduct(it) }) }
                    ?: SaleItemsResult.Error
            }
        }
    }

    /** Puts [quantity] of the sale item [product] in the [modalityType] cart; list actions have no list here. */
    @Suppress("LongParameterList", "UnusedParameter")
    fun handleItemAction(
        position: Int,
        product: CartProduct,
        action: ItemAction,
        quantity: Int,
        modalityType: ModalityType,
        isSaleItem: Boolean
    ) {
        if (action != ItemAction.CART_INCREMENT && action != ItemAction.CART_DECREMENT) return
        viewModelScope.launch {
            runCatching { productCarouselInteractor.updateCartQuantity(product, quantity, modalityType) }
                .onFailure { telemeter.e(TAG, "Cart update failed for sale item ${product.upc}", it) }
        }
    }

    /** Records that the shopper opened the sale item [product] at [position]. */
    @Suppress("LongParameterList", "UnusedParameter")
    fun sendProductViewEvent(
        component: ViewProductComponent,
        product: CartProduct,
        position: Int,
        modalityType: ModalityType,
        componentName: String,
        pageName: AppPageName,
        dataClassification: ViewProduct.DataClassification
    ) {
        telemeter.record(
            ProductCarouselAnalyticsEvent.CarouselViewProductEvent(
                componentName, pageName, product, position + 1, modalityType, null, null, dataClassification
            )
        )
    }

    /** Records that the shopper went from the savings center's sale items to all of them. */
    fun sendSaleItemsViewAllEvent() = telemeter.record(SaleItemsViewAllEvent)

    private object SaleItemsViewAllEvent : Event {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.SaleItems.value,
                    usageContext = "view all",
                    pageName = AppPageName.Savings
                )
            }
        )
    }

    private companion object {
        val TAG: String = SaleItemsViewModel::class.java.name
    }
}
