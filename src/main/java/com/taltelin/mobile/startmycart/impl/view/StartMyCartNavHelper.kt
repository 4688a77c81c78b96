/*
 * Declares navigation to the product detail page, either from a cart product with its position,
 * cart flag and basket id or from an activity with analytics data, plus deep link launching.
 */
package com.taltelin.mobile.startmycart.impl.view

import android.app.Activity
import android.content.Context
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic

interface StartMyCartNavHelper {
    fun goToPdp(
        context: Context,
        upc: String,
        position: Int,
        product: CartProduct,
        cartEnabled: Boolean,
        basketID: String
    )

    fun goToPdp(
        activity: Activity,
        upc: String,
        productAnalytic: ProductAnalytic
    )

    fun launchDeepLink(context: Context, url: String)
}
