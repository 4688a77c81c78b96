package com.taltelin.mobile.search.view.complements

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import com.taltelin.mobile.productcarousel.builder.ui.CarouselCardStepperActionListener
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration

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
     * Null until bind is called; held as Compose state so a new value recomposes the carousel.
     */
    private val productUpc: MutableState<String?> = mutableStateOf(null)

    init {
        // Content is set once per holder; rebinding only changes state and never calls setContent
        // again.
        composeView.setContent {
            KdsTheme {
                // Reading listOfUpcs inside composition makes changes to it recompose; an empty
                // list leaves the holder blank.
                if (listOfUpcs.value.isNotEmpty()) {
                    ShowComplementCarousel(
                        productUpc = productUpc,
                        upcs = listOfUpcs.value,
                        productCarouselConfiguration = productCarouselConfiguration,
                        productCarouselAnalyticsWrapper = productCarouselAnalyticsWrapper,
                        viewModelFactory = viewModelFactory,
                        viewModelStoreOwner = viewModelStoreOwner,
                        productCarouselNavigationHelper = productCarouselNavigationHelper,
                        analyticActionListener = carouselCardStepperActionListener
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
        // Writing the state recomposes the existing content for the new product.
        productUpc.value = newProductUpc
    }
}
