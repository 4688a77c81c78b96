/*
 * Shows a header and a product carousel of complement UPCs inside a ComposeViewHolder backed by a
 * single ComposeView. The content is set once in init and is afterwards driven only by two Compose
 * states: listOfUpcs, passed in by the creator, and productUpc, which bind writes. Reading both
 * values during composition subscribes the content to them, so changing either recomposes the
 * carousel without calling setContent again. Nothing is drawn until bind has supplied a product
 * UPC and the UPC list is non-empty. ShowComplementCarousel then hands the list, configuration,
 * analytics, navigation and stepper objects to ProductCarouselList.
 */
package com.taltelin.mobile.search.view.complements

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import com.taltelin.mobile.productcarousel.builder.ui.CarouselCardStepperActionListener
import com.taltelin.mobile.productcarousel.builder.ui.ProductCarouselList
import com.taltelin.mobile.productcarousel.ui.compose.SplitBackground
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.mobile.search.view.R

/**
 * View Holder to support a complement Product Carousel.
 */
class ComplementCarouselViewHolder(
    context: Context,
    private val listOfUpcs: MutableState<List<String>>,
    val viewModelFactory: ViewModelProvider.Factory,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val productCarouselConfiguration: ProductCarouselConfiguration,
    val productCarouselAnalyticsWrapper: ProductCarouselAnalyticsWrapper,
    val productCarouselNavigationHelper: ProductCarouselNavigationHelper,
    val carouselCardStepperActionListener: CarouselCardStepperActionListener
) : ComposeViewHolder(ComposeView(context)) {

    /**
     * Starts as null so a freshly created holder shows nothing; it becomes non-null only through
     * bind.
     */
    private val productUpc: MutableState<String?> = mutableStateOf(null)

    init {
        // Content is installed once per holder rather than on each bind; rebinding works because
        // the lambda reads Compose state and recomposes when that state changes.
        composeView.setContent {
            KdsTheme {
                // Reading listOfUpcs.value here subscribes the content to that state; an empty
                // list composes nothing at all, not even the header.
                if (listOfUpcs.value.isNotEmpty()) {
                    ShowComplementCarousel(
                        productUpc = productUpc,
                        complementCarouselUpc = listOfUpcs.value,
                        productCarouselConfiguration = productCarouselConfiguration,
                        productCarouselAnalyticsWrapper = productCarouselAnalyticsWrapper,
                        viewModelFactory = viewModelFactory,
                        viewModelStoreOwner = viewModelStoreOwner,
                        productCarouselNavigationHelper = productCarouselNavigationHelper,
                        carouselCardStepperActionListener = carouselCardStepperActionListener
                    )
                }
            }
        }
    }

    /**
     * Binds the ViewHolder
     * @param newProductUpc Product UPC in which the carousel will display upcs of its "complements"
     */
    fun bind(
        newProductUpc: String
    ) {
        // Only writes state; recomposition of the content set in init picks up the new UPC, so
        // binding a recycled holder to a different product changes the key passed to the carousel.
        productUpc.value = newProductUpc
    }
}

/**
 * Complement carousel Composable to show complement carousel.
 */
@Composable
fun ShowComplementCarousel(
    productUpc: State<String?>,
    complementCarouselUpc: List<String>,
    productCarouselConfiguration: ProductCarouselConfiguration,
    productCarouselAnalyticsWrapper: ProductCarouselAnalyticsWrapper,
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
    productCarouselNavigationHelper: ProductCarouselNavigationHelper,
    carouselCardStepperActionListener: CarouselCardStepperActionListener
) {
    // A holder that has not been bound yet still has a null UPC, so this block and the whole
    // carousel are skipped.
    productUpc.value?.let {
        if (complementCarouselUpc.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header text and the carousel list are drawn inside the same SplitBackground,
                // so both sit on the neutralMoreSubtle colour.
                SplitBackground(color = KdsTheme.colors.neutralMoreSubtle) {
                    Text(
                        text = stringResource(id = R.string.complement_header),
                        modifier = Modifier.padding(16.dp),
                        color = KdsTheme.colors.textColorPrimary,
                        style = KdsTheme.typography.headerExtraSmall,
                    )
                    // The bound product UPC is the key, while the displayed items come from
                    // complementCarouselUpc; two holders bound to different products therefore
                    // pass different keys even with the same list.
                    ProductCarouselList(
                        viewModelFactory = viewModelFactory,
                        viewModelStoreOwner = viewModelStoreOwner,
                        productsList = complementCarouselUpc,
                        configuration = productCarouselConfiguration,
                        analyticsWrapper = productCarouselAnalyticsWrapper,
                        navigationHelper = productCarouselNavigationHelper,
                        key = it,
                        carouselCardStepperActionListener = carouselCardStepperActionListener
                    )
                }
            }
        }
    }
}
