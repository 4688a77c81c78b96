package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view product component values of legacy usage analytics.
 */
sealed class ViewProductComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    class DynamicGridTitle(val componentName: String, val position: Any? = null) : ViewProductComponent(ComponentName.Custom("dynamic grid title"))

    class RecommendedItemCarousel(value: Any? = null) : ViewProductComponent(ComponentName.RecommendedItemCarousel)

    class SimilarItemCarousel(value: Any? = null) : ViewProductComponent(ComponentName.SimilarItemCarousel)

    class DynamicCategoryTitle(val arg0: String, val arg1: Any? = null) : ViewProductComponent(ComponentName.Custom("dynamic category title"))

    class ProductDetails(value: Any? = null) : ViewProductComponent(ComponentName.ProductDetails)

    class OrderDetails(val arg0: Any? = null, val arg1: Any? = null) : ViewProductComponent(ComponentName.OrderDetails)

    class StartMyList(value: Any? = null) : ViewProductComponent(ComponentName.StartMyList)

    class StartMyCart(value: Any? = null) : ViewProductComponent(ComponentName.StartMyCart)
}
