/*
 * Implements the start-my-cart navigation contract. Both product-detail overloads start
 * ProductDetailsActivity with a generic configuration built from the UPC alone, and deep links go
 * to DeepLinkLauncher. getProductAnalytic separately derives a carousel analytic from a
 * cart-or-list page scope. The class holds no state, so its calls need no particular order.
 */
package com.taltelin.mobile.startmycart.wiring

import android.app.Activity
import android.content.Context
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselScopeWithProductAnalytic
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic
import com.taltelin.mobile.startmycart.impl.view.StartMyCartNavHelper
import javax.inject.Inject

/**
 * The injectable constructor takes no arguments, so Dagger can build this class for its binding
 * without any other provided dependency.
 */
class StartMyCartNavHelperImpl @Inject constructor() : StartMyCartNavHelper {

    /**
     * Navigation to select PDP: the legacy ProductDetailFragmentActivity exists nowhere, the
     * product's page is ProductDetailsActivity.
     */
    override fun goToPdp(activity: Activity, upc: String, productAnalytic: ProductAnalytic) {
        // Only the UPC reaches the generic configuration, and its second value is null, the same
        // as in the other overload.
        activity.startActivity(ProductDetailsActivity.build(activity, ProductDetailsPageConfiguration.Generic(upc, null)))
    }

    /**
     * Navigation to select PDP.
     */
    override fun goToPdp(
        context: Context,
        upc: String,
        position: Int,
        product: CartProduct,
        cartEnabled: Boolean,
        basketID: String
    ) {
        // ProductDetailsActivity takes no analytic, so the one getProductAnalytic builds from the
        // carousel scope is not passed.
        context.startActivity(ProductDetailsActivity.build(context, ProductDetailsPageConfiguration.Generic(upc, null)))
    }

    /**
     * The URL is passed on unchanged, and DeepLinkLauncher decides how it is resolved.
     */
    override fun launchDeepLink(context: Context, url: String) {
        DeepLinkLauncher.launch(context, url)
    }

    /**
     * Get the [ProductAnalytic]
     */
    fun getProductAnalytic(
        position: Int,
        product: CartProduct,
        cartEnabled: Boolean,
        basketID: String
    ): ProductAnalytic? {
        // Example: cartEnabled true with basketID "b1" gives a HomeScreenStartMyCartScope for
        // "b1", while false gives the list scope for the same basket.
        val pageScope = getProductCarouselScope(
            cartEnabled,
            basketID
        )

        // The safe cast yields null when the chosen scope is not a
        // ProductCarouselScopeWithProductAnalytic, so callers must handle a missing analytic.
        // Otherwise the scope builds the analytic from position and product.
        return (pageScope as? ProductCarouselScopeWithProductAnalytic)?.let { productCarouselScope ->
            productCarouselScope.buildProductAnalytic(position, product)
        }
    }

    /**
     * Create product carousel page scope for the cart or list experience.
     */
    private fun getProductCarouselScope(
        isCartEnabled: Boolean,
        basketId: String
    ) = if (isCartEnabled) {
        ProductCarouselPageScope.HomeScreenStartMyCartScope(
            basketId = basketId
        )
    } else {
        ProductCarouselPageScope.HomeScreenStartMyListScope(
            basketId = basketId
        )
    }
}
